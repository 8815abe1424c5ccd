/*
 * Base for chart panels. Without columns it adds a bar with the Odczyt button and a ChartPanel,
 * which subclasses fill through Rysuj. With columns it only gives each of the three columns a
 * single-cell grid and returns early, leaving Pasek null. Odczyt asks ApletUSER to refresh the
 * charts.
 */
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * Podstawa paneli wykresow: pasek z klawiszem odczytu i miejsce na wykres
 * (z kolumnami - panel termometrow)
 */
public class JWykresPanel extends JParamPanel
{
    JPanel Pasek;
    JButton KlawiszOdczytu=new JButton("Odczyt");
    ChartPanel PanelWykresu=new ChartPanel(null);

    public JWykresPanel(int Numer,boolean Serwis,boolean Kolumny,String NazwaKlawisza)
    {
        super(Numer,Serwis,Kolumny,NazwaKlawisza);
        if(Kolumny)
        {
            for(JPanel kolumna:new JPanel[]{Kolumna1,Kolumna2,Kolumna3}) kolumna.setLayout(new GridLayout(1,1));
            // Pasek, the Odczyt listener and the chart are not created on this path, so subclasses
            // that use Pasek need Kolumny false.
            return;
        }
        KL_PARAM.setEnabled(false); // do odczytu listy temperatur
        Pasek=new JPanel(new FlowLayout(FlowLayout.LEFT));
        Pasek.setBackground(ApletUSER.KOLOR_TLA);
        Pasek.setPreferredSize(new Dimension(ApletUSER.ROZ_PGRAF_W-20,36));
        KlawiszOdczytu.addActionListener(e->Odczyt());
        Pasek.add(KlawiszOdczytu);
        add(Pasek);
        PanelWykresu.setPreferredSize(new Dimension(ApletUSER.ROZ_PGRAF_W-20,ApletUSER.ROZ_PGRAF_H-80));
        add(PanelWykresu);
    }

    void Odczyt()
    {
        ApletUSER.AktualizacjaWykresow(true);
    }

    void Rysuj(JFreeChart wykres)
    {
        // Replacing the chart makes the ChartPanel redraw with the new data.
        PanelWykresu.setChart(wykres);
    }
}
