/*
 * Bar chart of daily averages for the temperature chosen in the combo box. AktualizacjaListy fills
 * the box. A refresh queues code 202 with SQL that groups this controller's archive by date.
 * AktualizacjaDB draws one bar per day.
 */
import javax.swing.JComboBox;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Wykres srednich dobowych wybranej temperatury
 */
public class JWykresSrednichPanel extends JWykresPanel
{
    JComboBox<String> ListaTemperatur=new JComboBox<String>();

    public JWykresSrednichPanel(int Numer,boolean Serwis,boolean Kolumny,String NazwaKlawisza)
    {
        super(Numer,Serwis,Kolumny,NazwaKlawisza);
        // Index 0 puts the list before the Odczyt button; Pasek exists only when Kolumny is false.
        Pasek.add(ListaTemperatur,0);
    }

    public void AktualizacjaListy(String[] temperatury,int liczba)
    {
        ListaTemperatur.removeAllItems();
        // Only the first liczba names are added, so the array may be longer.
        for(int i=0;i<liczba;i++) ListaTemperatur.addItem(temperatury[i]);
    }

    public void Aktualizacja(boolean Odswiez)
    {
        // Nothing is queued until a temperature is selected; the selected name becomes the
        // averaged column.
        if(Odswiez && ListaTemperatur.getSelectedItem()!=null)
            ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(0,200,202,"SELECT CAST(czas AS DATE),AVG("+ListaTemperatur.getSelectedItem()+")"+ZapytanieZ("archiwum_")+" GROUP BY CAST(czas AS DATE) ORDER BY 1"));
    }

    public boolean AktualizacjaDB() throws Exception
    {
        DefaultCategoryDataset dane=new DefaultCategoryDataset();
        while(ApletUSER.SerwerMDB.GLOBAL_CRS.next())
            dane.addValue(ApletUSER.SerwerMDB.GLOBAL_CRS.getDouble(2)/10.0,""+ListaTemperatur.getSelectedItem(),""+ApletUSER.SerwerMDB.GLOBAL_CRS.getDate(1));
        Rysuj(ChartFactory.createBarChart("Średnie dobowe","Dzień","°C",dane,PlotOrientation.VERTICAL,true,true,false));
        return true;
    }
}
