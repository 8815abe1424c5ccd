/*
 * Plots one day of archived temperatures as time series and can send the same query for CSV
 * export. The date field is parsed into ApletUSER.DataWykresu before each read. Pytanie builds the
 * SQL from that date and the comma-separated column list TemperaturyWykresowCzasowych. Chart
 * refreshes queue code 201 and the CSV button queues code 207. AktualizacjaDB draws a chart from a
 * row set with the time in column 1 and temperatures after it, and ZapisCSV_DB writes such a row
 * set to a file. Values are stored in tenths and divided by ten on both paths.
 */
import java.io.File;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jfree.chart.ChartFactory;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Wykresy dobowe archiwizowanych temperatur i ich zapis do pliku CSV
 */
public class JWykresCzasowyPanel extends JWykresPanel
{
    public int LiczbaWczytanychTemperatur=0;
    public String TemperaturyWykresowCzasowych="";
    public JFileChooser OknoPliku=new JFileChooser();
    SimpleDateFormat FormatDaty=new SimpleDateFormat("yyyy-MM-dd");
    JTextField PoleDaty=new JTextField(10);
    JButton KlawiszCSV=new JButton("Zapis CSV");
    JLabel LabelOpis=new JLabel("");

    public JWykresCzasowyPanel(int Numer,boolean Serwis,boolean Kolumny,String NazwaKlawisza)
    {
        super(Numer,Serwis,Kolumny,NazwaKlawisza);
        // DataWykresu is static in ApletUSER; it starts at the current day, which is shown in the
        // field.
        ApletUSER.DataWykresu=new Date();
        PoleDaty.setText(FormatDaty.format(ApletUSER.DataWykresu));
        Pasek.add(new JLabel("Data (rrrr-mm-dd)"),0);
        Pasek.add(PoleDaty,1);
        KlawiszCSV.addActionListener(e->
        {
            // The command is queued only when the date parses and the user confirms a file; the
            // chosen file stays in OknoPliku.
            if(UstawDate() && OknoPliku.showSaveDialog(this)==JFileChooser.APPROVE_OPTION)
                ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(0,200,207,Pytanie()));
        });
        Pasek.add(KlawiszCSV);
        Pasek.add(LabelOpis);
    }

    void Odczyt()
    {
        // A bad date stops the read; UstawDate has already shown the message.
        if(UstawDate()) super.Odczyt();
    }

    boolean UstawDate()
    {
        try
        {
            // Text that cannot be parsed makes parse throw; the status line then shows the text
            // and false stops the caller.
            ApletUSER.DataWykresu=FormatDaty.parse(PoleDaty.getText().trim());
            return true;
        }
        catch(Exception err)
        {
            ApletUSER.LabelStatus.setText("Błędna data: "+PoleDaty.getText());
            return false;
        }
    }

    String[] Kolumny()
    {
        // "t1,t2" gives two columns; this order is used for the query, the chart series and the
        // CSV header.
        return TemperaturyWykresowCzasowych.split(",");
    }

    String Pytanie()
    {
        String dzien=FormatDaty.format(ApletUSER.DataWykresu);
        // Selects the whole day from 00:00:00 to 23:59:59 sorted by time, so rows come with czas
        // in column 1 and the temperatures from column 2 onward.
        return "SELECT czas,"+String.join(",",Kolumny())+ZapytanieZ("archiwum_")+" AND czas BETWEEN '"+dzien+" 00:00:00' AND '"+dzien+" 23:59:59' ORDER BY czas";
    }

    public void Aktualizacja(boolean Odswiez)
    {
        // Calls with false send nothing.
        if(Odswiez) ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(0,200,201,Pytanie()));
    }

    public void Opis()
    {
        LabelOpis.setText("Temperatury: "+String.join(", ",Kolumny()));
    }

    public boolean AktualizacjaDB() throws Exception
    {
        String[] kolumny=Kolumny();
        TimeSeriesCollection dane=new TimeSeriesCollection();
        // Series i matches column i+2 of the row set.
        for(String kolumna:kolumny) dane.addSeries(new TimeSeries(kolumna));
        while(ApletUSER.SerwerMDB.GLOBAL_CRS.next())
        {
            Second czas=new Second(ApletUSER.SerwerMDB.GLOBAL_CRS.getTimestamp(1));
            for(int i=0;i<kolumny.length;i++)
                dane.getSeries(i).addOrUpdate(czas,ApletUSER.SerwerMDB.GLOBAL_CRS.getInt(i+2)/10.0);
        }
        Rysuj(ChartFactory.createTimeSeriesChart("Temperatury "+FormatDaty.format(ApletUSER.DataWykresu),"Czas","°C",dane,true,true,false));
        return true;
    }

    public boolean ZapisCSV_DB(File plik) throws Exception
    {
        String[] kolumny=Kolumny();
        SimpleDateFormat formatCzasu=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // UTF-8 with semicolon separators. The try block closes the file even when reading fails,
        // and the exception goes to the caller.
        try(PrintWriter zapis=new PrintWriter(plik,"UTF-8"))
        {
            zapis.println("czas;"+String.join(";",kolumny));
            while(ApletUSER.SerwerMDB.GLOBAL_CRS.next())
            {
                String wiersz=formatCzasu.format(ApletUSER.SerwerMDB.GLOBAL_CRS.getTimestamp(1));
                // Numbers use Java's default text form with a dot, e.g. 21.5.
                for(int i=0;i<kolumny.length;i++) wiersz+=";"+ApletUSER.SerwerMDB.GLOBAL_CRS.getInt(i+2)/10.0;
                zapis.println(wiersz);
            }
        }
        ApletUSER.LabelStatus.setText("Zapisano "+plik);
        return true;
    }
}
