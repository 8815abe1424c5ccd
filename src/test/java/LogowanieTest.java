/*
 * Tests logging in to the MR208 controller through LogSerwer. It covers the view an ordinary user
 * gets compared with the service account, a rejected password, logging out with the
 * change-controller button, and automatic reconnection after the socket is lost. The server and
 * program are started once for the whole class. Tests can run in any order because each one logs
 * in through Stanowisko.Zaloguj, which skips the login when the same user is already shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class LogowanieTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        // The server is started first so that the program's first connection attempt finds
        // something listening.
        Stanowisko.StartSerwera();
        // the first address refuses (nothing listens on 127.0.0.2): every login goes through the backup
        Stanowisko.StartProgramu("127.0.0.2,127.0.0.1");
    }

    @Test
    public void uzytkownikWidziWidokGlownyBezKlawiszySerwisowych() throws Exception
    {
        Stanowisko.Zaloguj("jan","jan123");
        assertFalse(ApletUSER.PanelLogowania.isVisible());
        assertTrue(ApletUSER.PanelKlawiszy.isVisible());
        assertTrue(ApletUSER.Panele[0].isVisible());
        // The permission level comes from the login reply, which is the uprawnienia column of the
        // matching row: 0 for jan, 100 for serwis.
        assertEquals(0,ApletUSER.SerwerMDB.UPRAWNIENIA);
        // For permission 0, the buttons of panels 7, 9, 11 and 12 stay hidden.
        for(int i:new int[]{7,9,11,12}) assertFalse(ApletUSER.Panele[i].KL_PARAM.isVisible());
    }

    @Test
    public void bledneHasloZostawiaPanelLogowania() throws Exception
    {
        // Loguj is used rather than Zaloguj, because Zaloguj would wait for a main view that a
        // wrong password never produces.
        Stanowisko.Loguj("jan","zle");
        // The server's refusal text begins with "Nieznany"; the program shows it after the
        // "Logowanie odrzucone: " prefix.
        Stanowisko.Czekaj("odmowa",()->ApletUSER.LabelStatus.getText().startsWith("Logowanie odrzucone: Nieznany"));
        assertTrue(ApletUSER.PanelLogowania.isVisible());
        assertFalse(ApletUSER.PanelGlowny.isVisible());
        // The refused connection is closed afterwards, and waiting for a count of zero keeps later
        // tests from seeing it.
        Stanowisko.Czekaj("rozlaczenie",()->LogSerwer.Polaczenia.get()==0);
    }

    @Test
    public void serwisWidziKlawiszeSerwisowe() throws Exception
    {
        Stanowisko.Zaloguj("serwis","serwis123");
        assertEquals(100,ApletUSER.SerwerMDB.UPRAWNIENIA);
        for(int i:new int[]{7,9,11,12}) assertTrue(ApletUSER.Panele[i].KL_PARAM.isVisible());
    }

    @Test
    public void zmianaSterownikaZamykaPolaczenieIWracaDoLogowania() throws Exception
    {
        Stanowisko.Zaloguj("jan","jan123");
        // Exactly one open connection is required, so the later wait for zero really shows that
        // the button closed it.
        assertEquals(1,LogSerwer.Polaczenia.get());
        // invokeAndWait runs the click on the event thread and returns only after its visibility
        // changes are done.
        SwingUtilities.invokeAndWait(ApletUSER.PanelKlawiszy.KlawiszZmiany::doClick);
        assertTrue(ApletUSER.PanelLogowania.isVisible());
        assertFalse(ApletUSER.PanelGlowny.isVisible());
        Stanowisko.Czekaj("rozlaczenie",()->LogSerwer.Polaczenia.get()==0);
        assertFalse("waits for a new login",ApletUSER.SerwerMDB.Start);
    }

    @Test
    public void utraconePolaczenieWracaPoChwili() throws Exception
    {
        Stanowisko.Zaloguj("jan","jan123");
        // Closing the client socket makes the server's read fail, which lowers its connection
        // count just as a real loss would.
        ApletUSER.SerwerMDB.Gniazdo.close();
        Stanowisko.Czekaj("utrata",()->ApletUSER.LabelStatus.getText().equals("Utracono połączenie z logserwerem") && LogSerwer.Polaczenia.get()==0);
        Stanowisko.Czekaj("ponowne polaczenie",()->LogSerwer.Polaczenia.get()==1);
        // The reconnection needs no new login, and the main view stays visible throughout.
        assertTrue(ApletUSER.PanelGlowny.isVisible());
    }
}
