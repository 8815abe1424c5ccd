/*
 * Starts the program with no log server running and checks the window's title, size and fixed
 * size, and where the panels and their buttons are placed. A login then has to fail with a status
 * message. The test next starts the server and logs in over the same program. Finally, closing the
 * window must close the connection and write stat.dat.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;

import org.junit.Test;

public class StartTest
{
    @Test
    public void oknoProgramuLogowanieBezSerweraIZamkniecie() throws Exception
    {
        File stat=new File("stat.dat");
        // stat.dat is deleted first, so its presence at the end proves that closing the window
        // wrote it.
        stat.delete();
        Stanowisko.StartProgramu("127.0.0.1");
        RamkaApletu ramka=Stanowisko.Ramka;
        assertEquals("FRISKO ONLINE MR208-M3+ 03.03.2015",ramka.getTitle());
        assertEquals(1250,ramka.getWidth());
        assertEquals(676,ramka.getHeight());
        assertFalse(ramka.isResizable());
        assertTrue(ApletUSER.PanelLogowania.isShowing());
        assertTrue(ApletUSER.PanelStatusu.isShowing());
        assertFalse(ApletUSER.PanelGlowny.isVisible());
        for(int i=0;i<=12;i++)
        {
            // For each of panels 0 to 12, the button sits in the button bar and the panel sits in
            // the main panel.
            assertSame(ApletUSER.PanelKlawiszy,ApletUSER.Panele[i].KL_PARAM.getParent());
            assertSame(ApletUSER.PanelGlowny,ApletUSER.Panele[i].getParent());
        }
        assertTrue(ApletUSER.Panele[10] instanceof JWykresCzasowyPanel);

        // no log server yet: the reason in the status line, the login panel stays
        Stanowisko.Loguj("jan","jan123");
        // With nothing listening, the login fails with this status text and the login panel
        // remains.
        Stanowisko.Czekaj("brak serwera",()->ApletUSER.LabelStatus.getText().equals("Brak połączenia z logserwerem"));
        assertTrue(ApletUSER.PanelLogowania.isVisible());

        // The server is started only now, and the program already running connects to it on the
        // next login.
        Stanowisko.StartSerwera();
        Stanowisko.Zaloguj("jan","jan123");
        assertEquals(1,LogSerwer.Polaczenia.get());

        // closing the window: destroy() closes the connection and writes stat.dat
        ramka.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // The close event is dispatched like a real close, and the frame's closing handling then
        // ends the connection.
        ramka.dispatchEvent(new WindowEvent(ramka,WindowEvent.WINDOW_CLOSING));
        // The server lowers its count only after its read on the closed socket fails, hence the
        // wait.
        Stanowisko.Czekaj("zamkniecie polaczenia",()->LogSerwer.Polaczenia.get()==0);
        assertTrue(stat.exists());
    }
}
