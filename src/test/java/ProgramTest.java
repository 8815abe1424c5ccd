/*
 * Tests the daily program panel. It selects a circuit and a weekday, writes four hour/minute
 * pairs, checks the registers and the 24-hour preview, rejects an hour out of range, and copies
 * the day. programDobowy starts its own server and program, with no class-level setup.
 * podgladDobyZaznaczaObaPrzedzialy checks OknoDoby's marking rule on its own, without a server.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ProgramTest
{
    @Test
    public void programDobowy() throws Exception
    {
        Stanowisko.Start();
        Stanowisko.Zaloguj("jan","jan123");
        // Panel 8 is the program panel, so the cast gives access to its preview window.
        JProgramPanel panel=(JProgramPanel)ApletUSER.Panele[8];
        SwingUtilities.invokeAndWait(panel.KL_PARAM::doClick);
        assertTrue(panel.OknoProgramu.isShowing());
        // Choices from a list are stored as their position: "CO1" is written as 0 and "Środa" as 2
        // (see the asserts below), and "Piątek" later as 4.
        Stanowisko.Zmien(ApletUSER.SM_PRG_OBW,"CO1");
        Stanowisko.Zmien(ApletUSER.SM_PRG_DZIEN,"Środa");
        int[] parametry={ApletUSER.SM_PRG_GODZ1,ApletUSER.SM_PRG_MIN1,ApletUSER.SM_PRG_GODZ2,ApletUSER.SM_PRG_MIN2,
                         ApletUSER.SM_PRG_GODZ3,ApletUSER.SM_PRG_MIN3,ApletUSER.SM_PRG_GODZ4,ApletUSER.SM_PRG_MIN4};
        // The values form the pairs 6:00, 22:00, 0:00 and 0:00: a first interval from 6 to 22 and
        // an empty second one.
        String[] wartosci={"6","0","22","0","0","0","0","0"};
        for(int i=0;i<parametry.length;i++) Stanowisko.Zmien(parametry[i],wartosci[i]);
        // The writes reach the registers asynchronously, so the test waits for the last pair
        // before checking the rest.
        Stanowisko.Czekaj("zapis przedzialow",()->Stanowisko.Rejestr(MR208_M3P.PROG_GODZ4)==0 && Stanowisko.Rejestr(MR208_M3P.PROG_MIN4)==0);
        assertEquals(0,Stanowisko.Rejestr(MR208_M3P.PROG_OBW));
        assertEquals(2,Stanowisko.Rejestr(MR208_M3P.PROG_DZIEN));
        assertEquals(6,Stanowisko.Rejestr(MR208_M3P.PROG_GODZ1));
        assertEquals(0,Stanowisko.Rejestr(MR208_M3P.PROG_MIN1));
        assertEquals(22,Stanowisko.Rejestr(MR208_M3P.PROG_GODZ2));
        assertEquals(0,Stanowisko.Rejestr(MR208_M3P.PROG_MIN2));
        // Hours 6 to 21 are marked and 22 is not, because the end hour of an interval is excluded.
        Stanowisko.Czekaj("podglad doby 6-22",()->panel.OknoProgramu.Zaznaczona(6) && panel.OknoProgramu.Zaznaczona(21)
            && !panel.OknoProgramu.Zaznaczona(5) && !panel.OknoProgramu.Zaznaczona(22));

        Stanowisko.Zmien(ApletUSER.SM_PRG_GODZ1,"25");
        // Hour 25 is refused with a range message, and GODZ1 is still 6 afterwards.
        assertTrue(Stanowisko.Odpowiedz(null).startsWith("Wartość poza zakresem"));
        Stanowisko.Zmien(ApletUSER.SM_PRG_COPY,"Piątek");
        Stanowisko.Czekaj("kopiowanie na piatek",()->Stanowisko.Rejestr(MR208_M3P.PROG_COPY)==4);
        assertEquals(6,Stanowisko.Rejestr(MR208_M3P.PROG_GODZ1));
    }

    @Test
    public void podgladDobyZaznaczaObaPrzedzialy()
    {
        JProgramPanel.OknoDoby doba=new JProgramPanel.OknoDoby();
        // The arguments give two intervals, [6,9) and [16,22). Hours 9 to 15 fall between them and
        // stay unmarked.
        doba.setValue(6,9,16,22);
        assertFalse(doba.Zaznaczona(5));
        assertTrue(doba.Zaznaczona(6));
        assertTrue(doba.Zaznaczona(8));
        assertFalse("the end hour is not marked",doba.Zaznaczona(9));
        assertFalse(doba.Zaznaczona(15));
        assertTrue(doba.Zaznaczona(16));
        assertFalse(doba.Zaznaczona(22));
        // Each interval starts and ends at 0, so it covers no hour at all.
        doba.setValue(0,0,0,0);
        assertFalse("an empty interval marks nothing",doba.Zaznaczona(0));
    }
}
