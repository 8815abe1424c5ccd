/*
 * Tests, as the service account, reading the fault list from newest to oldest and the status
 * description, which is rebuilt when the status register changes. The program and login are set up
 * once for both tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class SerwisTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Stanowisko.Start();
        Stanowisko.Zaloguj("serwis","serwis123");
    }

    @Test
    public void odczytAwariiOdNajnowszej() throws Exception
    {
        JAwariaPanel panel=ApletUSER.PanelAwarii;
        SwingUtilities.invokeAndWait(()->
        {
            // Both clicks run in one event-thread task: the first shows the panel, the second
            // starts reading the faults.
            panel.KL_PARAM.doClick();
            panel.KlawiszOdczytu.doClick();
        });
        // Three faults are expected, with row 0 the newest, as the text checks on rows 0 and 2
        // confirm.
        Stanowisko.Czekaj("lista awarii",()->panel.Model.getRowCount()==3);
        assertEquals("Przekroczona maksymalna temperatura CWU",panel.Model.getValueAt(0,1));
        assertEquals("Uszkodzony czujnik temperatury zewnętrznej",panel.Model.getValueAt(2,1));
        // Column 0 holds the fault time as text, beginning with the date and the time down to
        // minutes.
        assertTrue(((String)panel.Model.getValueAt(0,0)).startsWith("2026-12-01 03:05"));
    }

    @Test
    public void odczytStatusu() throws Exception
    {
        JOdczytuStatusPanel panel=ApletUSER.PanelOdczytuStatusu;
        SwingUtilities.invokeAndWait(panel.KL_PARAM::doClick);
        Stanowisko.Czekaj("status",()->panel.Opis.getText().contains("Wersja oprogramowania:    03.03.2015"));
        assertTrue(panel.Opis.getText().contains("Czas sterownika:          12:30:00 01.12.2026"));
        assertTrue(panel.Opis.getText().contains("Status:                   0\n"));
        // The status register is changed directly in H2, and the description shows 12 after the
        // program's next read.
        Stanowisko.Ustaw(MR208_M3P.STATUS,12);
        Stanowisko.Czekaj("zmieniony status",()->panel.Opis.getText().contains("Status:                   12\n"));
    }
}
