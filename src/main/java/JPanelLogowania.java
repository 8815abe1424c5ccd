/*
 * Login form with fields for controller, user and password. Pressing Zaloguj copies the entries
 * into ApletUSER's static fields and calls SystemStart, which only sets flags. The USERSystem loop
 * thread then connects and, on success, calls Zalogowano. Zalogowano and Pokaz switch visibility
 * between this form and the main view, and Zalogowano also requests the temperature list.
 */
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Panel logowania do sterownika przez logserwer
 */
public class JPanelLogowania extends JPanel
{
    JTextField PoleSterownika=new JTextField(20);
    JTextField PoleUzytkownika=new JTextField(20);
    JPasswordField PoleHasla=new JPasswordField(20);
    JButton KlawiszLogowania=new JButton("Zaloguj");

    public JPanelLogowania()
    {
        setPreferredSize(new Dimension(ApletUSER.ROZ_PGL_W,ApletUSER.ROZ_PGL_H));
        setBackground(ApletUSER.KOLOR_TLA);
        setBorder(new TitledBorder(null,"Logowanie",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,ApletUSER.FONT_OPIS,ApletUSER.K_OPIS));
        JPanel pola=new JPanel(new GridLayout(4,2,8,8));
        pola.setBackground(ApletUSER.KOLOR_TLA);
        pola.add(new JLabel("Sterownik"));
        pola.add(PoleSterownika);
        pola.add(new JLabel("Użytkownik"));
        pola.add(PoleUzytkownika);
        pola.add(new JLabel("Hasło"));
        pola.add(PoleHasla);
        pola.add(new JLabel(""));
        pola.add(KlawiszLogowania);
        add(pola);
        KlawiszLogowania.addActionListener(e->
        {
            ApletUSER.NazwaSterownika=PoleSterownika.getText().trim();
            ApletUSER.UzytkownikSterownika=PoleUzytkownika.getText().trim();
            // getPassword returns a char array; it is turned into a String because the login
            // command sends it as text.
            ApletUSER.HasloUzytkownika=new String(PoleHasla.getPassword());
            // The status text is later replaced by the loop thread with either the connection
            // message or the error.
            ApletUSER.LabelStatus.setText("Logowanie...");
            ApletUSER.SerwerMDB.SystemStart();
        });
    }

    /** Po udanym logowaniu: widok glowny, klawisze serwisowe wg uprawnien, lista temperatur */
    public void Zalogowano()
    {
        setVisible(false);
        for(JParamPanel panel:ApletUSER.Panele)
            if(panel!=null && panel.Serwis) panel.KL_PARAM.setVisible(ApletUSER.TrybSerwis());
        // Panel 0 is shown first, so slot 0 of Panele must be filled before login.
        ApletUSER.Panele[0].Pokaz();
        ApletUSER.PanelGlowny.setVisible(true);
        ApletUSER.PanelKlawiszy.setVisible(true);
        ApletUSER.OdczytListyTemperatur();
    }

    /** Powrot do logowania */
    public void Pokaz()
    {
        // Hiding the main view and the button column leaves only this form.
        ApletUSER.PanelGlowny.setVisible(false);
        ApletUSER.PanelKlawiszy.setVisible(false);
        setVisible(true);
    }
}
