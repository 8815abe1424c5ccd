/*
 * Panel for daily time programmes. Column 1 holds the circuit and day parameters, then whatever
 * the caller adds: up to two time ranges and a copy parameter. Each is taken by index from
 * parameters already created in SerwerMDB. Column 2 holds OknoDoby, a 24-hour bar that marks the
 * ranges given to setValue. The constructor writes into Kolumna1 and Kolumna2, so Kolumny must be
 * true.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel programow dobowych: wybor obwodu i dnia, dwa przedzialy czasowe, kopiowanie
 * i podglad doby
 */
public class JProgramPanel extends JParamPanel
{
    public OknoDoby OknoProgramu=new OknoDoby();

    public JProgramPanel(int Numer,String Nazwa,boolean Serwis,boolean Kolumny,int obw,int dzien)
    {
        super(Numer,Serwis,Kolumny,Nazwa);
        Kolumna1.add(ApletUSER.SerwerMDB.getParametr(obw));
        Kolumna1.add(ApletUSER.SerwerMDB.getParametr(dzien));
        Kolumna2.add(OknoProgramu);
    }

    public void AddPrzedzial1(int godzOd,int minOd,int godzDo,int minDo)
    {
        Kolumna1.add(Przedzial("I przedział",godzOd,minOd,godzDo,minDo));
    }

    public void AddPrzedzial2(int godzOd,int minOd,int godzDo,int minDo)
    {
        Kolumna1.add(Przedzial("II przedział",godzOd,minOd,godzDo,minDo));
    }

    public void AddKopiowanie(int kopia)
    {
        Kolumna1.add(ApletUSER.SerwerMDB.getParametr(kopia));
    }

    /**
     * Builds one row: label, start hour and minute, a dash, end hour and minute. The four int
     * arguments are parameter indices in SerwerMDB, not times.
     */
    JPanel Przedzial(String nazwa,int godzOd,int minOd,int godzDo,int minDo)
    {
        JPanel wiersz=new JPanel(new FlowLayout(FlowLayout.LEFT,2,1));
        wiersz.setBackground(ApletUSER.KOLOR_TLA);
        JLabel opis=new JLabel(nazwa);
        opis.setFont(APParUSER.FONT_OPIS_PAR);
        opis.setForeground(APParUSER.K_OPIS_PAR);
        wiersz.add(opis);
        wiersz.add(ApletUSER.SerwerMDB.getParametr(godzOd));
        wiersz.add(ApletUSER.SerwerMDB.getParametr(minOd));
        wiersz.add(new JLabel("-"));
        wiersz.add(ApletUSER.SerwerMDB.getParametr(godzDo));
        wiersz.add(ApletUSER.SerwerMDB.getParametr(minDo));
        return wiersz;
    }

    /** Doba 0-24 z zaznaczonymi godzinami przedzialow g1..g2 i g3..g4 */
    public static class OknoDoby extends JPanel
    {
        /**
         * Holds g1..g4; all zero until setValue, so no hour is marked.
         */
        int[] Godziny=new int[4];

        public OknoDoby()
        {
            setPreferredSize(new Dimension(340,70));
            setBackground(ApletUSER.KOLOR_TLA);
        }

        public void setValue(int g1,int g2,int g3,int g4)
        {
            Godziny=new int[]{g1,g2,g3,g4};
            repaint();
        }

        public boolean Zaznaczona(int godz)
        {
            // Ranges are half-open: with 6 and 9, hours 6, 7 and 8 are marked but 9 is not; a
            // range whose start is not below its end marks nothing.
            return (godz>=Godziny[0] && godz<Godziny[1]) || (godz>=Godziny[2] && godz<Godziny[3]);
        }

        protected void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            // Each hour gets an equal cell from the width minus a 5 px margin on each side; for
            // width 340, (340-10)/24 gives 13 px.
            int szer=(getWidth()-10)/24;
            for(int godz=0;godz<24;godz++)
            {
                g.setColor(Zaznaczona(godz)?Color.red:Color.lightGray);
                g.fillRect(5+godz*szer,10,szer-1,30);
                g.setColor(Color.black);
                // Labels every third hour; the closing "24" is drawn at the right end, shifted
                // left 8 px.
                if(godz%3==0) g.drawString(""+godz,5+godz*szer,55);
            }
            g.drawString("24",5+24*szer-8,55);
        }
    }
}
