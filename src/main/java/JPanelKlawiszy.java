/*
 * Builds the button column: one KL_PARAM button per registered panel in Panele order, then a
 * button that switches controller and returns to the login form. The column starts hidden and is
 * shown after login.
 */
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Kolumna klawiszy paneli i klawisz zmiany sterownika
 */
public class JPanelKlawiszy extends JPanel
{
    JButton KlawiszZmiany=new JButton("Zmień sterownik");

    public JPanelKlawiszy()
    {
        setPreferredSize(new Dimension(ApletUSER.ROZ_PKLAW_W,ApletUSER.ROZ_PKLAW_H));
        setBackground(ApletUSER.KOLOR_TLA);
        // The panels must already be built, because each one registers itself in Panele; null
        // slots are skipped.
        for(JParamPanel panel:ApletUSER.Panele)
            if(panel!=null) add(panel.KL_PARAM);
        KlawiszZmiany.setPreferredSize(new Dimension(ApletUSER.ROZ_KLAW_W,ApletUSER.ROZ_KLAW_H));
        KlawiszZmiany.setMargin(new Insets(0,0,0,0));
        KlawiszZmiany.addActionListener(e->
        {
            ApletUSER.ZmianaSterownika();
            ApletUSER.PanelLogowania.Pokaz();
        });
        add(KlawiszZmiany);
        setVisible(false);
    }
}
