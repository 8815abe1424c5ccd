/*
 * Base of every parameter panel. The constructor registers the panel in ApletUSER.Panele at index
 * Numer and creates the side button that shows it. It optionally splits the panel into three
 * columns and adds it, hidden, to PanelGlowny, so Panele and PanelGlowny must exist before any
 * panel is built. Pokaz makes only this panel visible. ZapytanieZ gives subclasses the FROM/WHERE
 * part of their SQL.
 */
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Panel parametrow z klawiszem, ktory pokazuje go w PanelGlowny
 */
public class JParamPanel extends JPanel
{
    public int Numer;
    public boolean Serwis;
    public JButton KL_PARAM;
    public JPanel Kolumna1;
    public JPanel Kolumna2;
    public JPanel Kolumna3;

    public JParamPanel(int Numer,boolean Serwis,boolean Kolumny,String NazwaKlawisza)
    {
        this.Numer=Numer;
        this.Serwis=Serwis;
        // A second panel with the same Numer replaces the first in Panele, though both are added
        // to PanelGlowny.
        ApletUSER.Panele[Numer]=this;
        setPreferredSize(new Dimension(ApletUSER.ROZ_PGRAF_W,ApletUSER.ROZ_PGRAF_H));
        setBackground(ApletUSER.KOLOR_TLA);
        SetNazwa(NazwaKlawisza);
        KL_PARAM=new JButton(NazwaKlawisza);
        KL_PARAM.setPreferredSize(new Dimension(ApletUSER.ROZ_KLAW_W,ApletUSER.ROZ_KLAW_H));
        KL_PARAM.setMargin(new Insets(0,0,0,0));
        KL_PARAM.addActionListener(e->Pokaz());
        // Kolumna1..3 stay null when Kolumny is false, so subclasses that fill columns need
        // Kolumny true.
        if(Kolumny)
        {
            setLayout(new GridLayout(1,3));
            add(Kolumna1=NowaKolumna());
            add(Kolumna2=NowaKolumna());
            add(Kolumna3=NowaKolumna());
        }
        setVisible(false);
        ApletUSER.PanelGlowny.add(this);
    }

    JPanel NowaKolumna()
    {
        JPanel kolumna=new JPanel(new FlowLayout(FlowLayout.LEFT,2,2));
        kolumna.setBackground(ApletUSER.KOLOR_TLA);
        return kolumna;
    }

    public void SetNazwa(String Nazwa)
    {
        setBorder(new TitledBorder(null,Nazwa,TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,ApletUSER.FONT_OPIS,ApletUSER.K_OPIS));
    }

    /** Poczatek zapytania o wiersze tego sterownika z tabeli bazy logserwera (np. "archiwum_") */
    static String ZapytanieZ(String tabela)
    {
        // For table "archiwum_" and controller type T this gives " FROM archiwum_T WHERE
        // sterownik='name'". Quotes in the name are doubled so it stays one SQL string literal,
        // and callers append further conditions with AND.
        return " FROM "+tabela+ApletUSER.SerwerMDB.STEROWNIKI[ApletUSER.STER].Typ+" WHERE sterownik='"+ApletUSER.NazwaSterownika.replace("'","''")+"'";
    }

    /** Pokazuje w PanelGlowny tylko ten panel */
    public void Pokaz()
    {
        for(JParamPanel panel:ApletUSER.Panele)
            if(panel!=null) panel.setVisible(panel==this);
        // Visibility changes alter the layout, so PanelGlowny is revalidated and repainted.
        ApletUSER.PanelGlowny.revalidate();
        ApletUSER.PanelGlowny.repaint();
    }
}
