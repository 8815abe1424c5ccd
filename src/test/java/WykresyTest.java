/*
 * Tests the temperature charts read from the archive. Setup checks that the chart button stays
 * disabled until login has delivered the list of logged temperatures, then opens the panel, which
 * all three tests share. The helper Wykres enters a date, clicks read, and treats a new chart
 * object as the sign that the read has finished. The tests cover a day with data, a day without
 * data, and CSV export through the file chooser.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.jfree.chart.JFreeChart;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.BeforeClass;
import org.junit.Test;

public class WykresyTest
{
    static JWykresCzasowyPanel Panel;

    @BeforeClass
    public static void start() throws Exception
    {
        Stanowisko.Start();
        Panel=ApletUSER.PanelWykresowCzasowych;
        // The button is disabled before login because the list of temperatures has not been read
        // yet.
        assertTrue(!Panel.KL_PARAM.isEnabled());
        Stanowisko.Zaloguj("jan","jan123");
        // The description is filled only once the list of temperatures has arrived from the
        // server.
        Stanowisko.Czekaj("opis listy temperatur",()->!Panel.LabelOpis.getText().isEmpty());
        assertTrue(Panel.KL_PARAM.isEnabled());
        assertEquals("Temperatury: tzew, tzas, tco1, tcwu",Panel.LabelOpis.getText());
        SwingUtilities.invokeAndWait(Panel.KL_PARAM::doClick);
    }

    static TimeSeriesCollection Wykres(String dzien) throws Exception
    {
        // The previous chart object is kept so the wait below can tell when a read has replaced
        // it.
        JFreeChart poprzedni=Panel.PanelWykresu.getChart();
        SwingUtilities.invokeAndWait(()->
        {
            Panel.PoleDaty.setText(dzien);
            Panel.KlawiszOdczytu.doClick();
        });
        Stanowisko.Czekaj("wykres "+dzien,()->Panel.PanelWykresu.getChart()!=poprzedni);
        return (TimeSeriesCollection)Panel.PanelWykresu.getChart().getXYPlot().getDataset();
    }

    @Test
    public void wykresDobyZArchiwum() throws Exception
    {
        TimeSeriesCollection dane=Wykres("2026-12-01");
        // There is one series per listed temperature, in list order: tzew, tzas, tco1, tcwu.
        assertEquals(4,dane.getSeriesCount());
        assertEquals("tzew",dane.getSeries(0).getKey());
        // The day holds 144 samples for tzew, and index 72 is halfway through the series.
        assertEquals(144,dane.getSeries(0).getItemCount());
        assertEquals(-8.0,dane.getSeries(0).getValue(0).doubleValue(),1e-9);
        assertEquals(-2.0,dane.getSeries(0).getValue(72).doubleValue(),1e-9);
        assertEquals(47.0,dane.getSeries(3).getValue(0).doubleValue(),1e-9);
    }

    @Test
    public void dzienBezDanychDajePustyWykres() throws Exception
    {
        TimeSeriesCollection dane=Wykres("2026-12-02");
        assertEquals(4,dane.getSeriesCount());
        // A day with no rows still yields all four series, each empty.
        assertEquals(0,dane.getSeries(0).getItemCount());
    }

    @Test
    public void zapisCSV() throws Exception
    {
        File plik=File.createTempFile("wykres",".csv");
        // Only the unique name is kept, so the file exists afterwards only if the save wrote it.
        plik.delete();
        SwingUtilities.invokeAndWait(()->Panel.PoleDaty.setText("2026-12-01"));
        // invokeLater is used because the file chooser is modal; invokeAndWait would block until
        // it closed.
        Stanowisko.Kliknij(Panel.KlawiszCSV);
        JFileChooser[] okno=new JFileChooser[1];
        Stanowisko.Czekaj("okno pliku",()->(okno[0]=Stanowisko.Znajdz(JFileChooser.class))!=null);
        SwingUtilities.invokeAndWait(()->
        {
            okno[0].setSelectedFile(plik);
            // approveSelection closes the chooser as if Save were pressed, with the chosen file
            // set.
            okno[0].approveSelection();
        });
        Stanowisko.Czekaj("plik CSV",()->ApletUSER.LabelStatus.getText().equals("Zapisano "+plik));
        List<String> wiersze=Files.readAllLines(plik.toPath());
        // There are 145 lines: one header and one per sample, matching the 144 points of the
        // chart.
        assertEquals(145,wiersze.size());
        assertEquals("czas;tzew;tzas;tco1;tcwu",wiersze.get(0));
        // Fields are separated by semicolons, use a dot as the decimal mark, and follow the series
        // order.
        assertEquals("2026-12-01 00:00:00;-8.0;51.0;38.0;47.0",wiersze.get(1));
        plik.delete();
    }
}
