/*
 * Tests how parameter values are formatted, how they are edited and checked against their ranges,
 * which parameters only the service account may edit, and which circuits the configuration
 * registers show or hide. It also checks that the WizualPanel parameter window leaves the widgets
 * where they are. Edits are made through Stanowisko.Zmien, which answers the edit dialog.
 * Resulting writes are checked by reading the H2 register table directly with Stanowisko.Rejestr.
 * Changes made on the controller side are imitated with Stanowisko.Ustaw and show up only after
 * the program's next read cycle, which is why Czekaj is used.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class ParametryTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Stanowisko.Start();
    }

    static String Tekst(int parametr)
    {
        // Returns the text the parameter currently shows, as formatted from the latest register
        // read.
        return ApletUSER.SerwerMDB.getParametr(parametr).LabelWartosc.getText();
    }

    @Test
    public void stanWejscIWyjsc() throws Exception
    {
        Stanowisko.Zaloguj("jan","jan123");
        assertTrue(ApletUSER.Panele[0].isShowing());
        assertEquals("-5.3 °C",Tekst(ApletUSER.SM_TZEW));
        assertEquals("48.7 °C",Tekst(ApletUSER.SM_TCWU));
        assertEquals("Rozwarte",Tekst(ApletUSER.SM_WEFERIE));
        assertEquals("Załączone",Tekst(ApletUSER.SM_WY_PCO));
        // Switching panels hides the previous one, so only panel 1 remains visible.
        SwingUtilities.invokeAndWait(ApletUSER.Panele[1].KL_PARAM::doClick);
        assertTrue(ApletUSER.Panele[1].isShowing());
        assertFalse(ApletUSER.Panele[0].isVisible());
        assertEquals("Auto",Tekst(ApletUSER.SM_TRYB_LZA));
    }

    @Test
    public void regulyWyswietlania()
    {
        // Tekst formats a raw register value without the server. Temperatures are held in tenths,
        // so -53 becomes "-5.3 °C", while 120 seconds stays "120 s".
        assertEquals("-5.3 °C",ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_TZEW).Tekst(-53));
        assertEquals("120 s",ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_CO1_TPS).Tekst(120));
        assertEquals("6",ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_CO1_KRZYWA).Tekst(6));
        // The hour is shown with two digits and a colon and the minute with two digits, so the two
        // labels read together as "07:05".
        assertEquals("07:",ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_PRG_GODZ1).Tekst(7));
        assertEquals("05",ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_PRG_MIN1).Tekst(5));
        // Raw value 100 is one of the named values on this parameter's list and is shown as its
        // name.
        assertEquals("Załączona",ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_WY_P1).Tekst(100));
        assertEquals("a value outside the list shows as a number","7",ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_WY_P1).Tekst(7));
    }

    @Test
    public void zmianaTemperaturyKomfortowejIZakres() throws Exception
    {
        Stanowisko.Zaloguj("jan","jan123");
        // The entered "21.5" is stored in tenths, giving 215 in the register.
        Stanowisko.Zmien(ApletUSER.SM_CO1_TKMF,"21.5");
        // The write reaches the register only after the program sends it to the server, hence the
        // wait rather than an immediate check.
        Stanowisko.Czekaj("zapis 215",()->Stanowisko.Rejestr(MR208_M3P.PAR_CO1_TKMF)==215);
        Stanowisko.Czekaj("wartosc na panelu",()->Tekst(ApletUSER.SM_CO1_TKMF).equals("21.5 °C"));

        Stanowisko.Zmien(ApletUSER.SM_CO1_TKMF,"99.0");
        // Odpowiedz(null) only closes the error message and returns its text; the comfort range is
        // 5.0–35.0 °C.
        assertTrue(Stanowisko.Odpowiedz(null).startsWith("Wartość poza zakresem 5.0 °C - 35.0 °C"));
        // the range set from the controller's registers: 10*TMIN..10*TMAX of CO1 (20..70 °C)
        Stanowisko.Zmien(ApletUSER.SM_CO1_TZADCO,"75");
        assertTrue(Stanowisko.Odpowiedz(null).startsWith("Wartość poza zakresem 20.0 °C - 70.0 °C"));
        Stanowisko.Zmien(ApletUSER.SM_CO1_KRZYWA,"x");
        assertTrue(Stanowisko.Odpowiedz(null).startsWith("Błędna wartość"));
        // A rejected entry, whether out of range or not a number, puts no command in the Rozkazy
        // queue, and the register keeps its earlier value of 215.
        assertTrue("nothing written",ApletUSER.SerwerMDB.Rozkazy.isEmpty());
        assertEquals(215,Stanowisko.Rejestr(MR208_M3P.PAR_CO1_TKMF));
    }

    @Test
    public void parametrySerwisowe() throws Exception
    {
        Stanowisko.Zaloguj("jan","jan123");
        // For jan (permission 0), the service parameter TPS cannot be edited, while TEKO can.
        assertFalse(ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_CO1_TPS).KlawiszEdycji.isEnabled());
        assertTrue(ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_CO1_TEKO).KlawiszEdycji.isEnabled());
        // Zaloguj notices that a different user is shown and goes through the change-controller
        // button before logging in as serwis.
        Stanowisko.Zaloguj("serwis","serwis123");
        Stanowisko.Czekaj("edycja serwisowa",()->ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_CO1_TPS).KlawiszEdycji.isEnabled());
        Stanowisko.Zmien(ApletUSER.SM_CO1_TPS,"150");
        Stanowisko.Czekaj("zapis 150",()->Stanowisko.Rejestr(MR208_M3P.PAR_CO1_TPS)==150);
    }

    @Test
    public void konfiguracjaObwodow() throws Exception
    {
        Stanowisko.Zaloguj("jan","jan123");
        // CO2 is shown by the seeded configuration registers, while CO3 and CT are hidden.
        Stanowisko.Czekaj("CO2 widoczny",()->ApletUSER.Panele[3].KL_PARAM.isVisible());
        assertFalse(ApletUSER.Panele[4].KL_PARAM.isVisible());
        assertFalse(ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_TCO3).isVisible());
        assertFalse("CT is not configured",ApletUSER.Panele[5].KL_PARAM.isVisible());
        assertTrue(ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_TWE1).isVisible());
        // Setting the CO3 configuration register to 1 shows both its panel button and its
        // temperature on the next read cycle.
        Stanowisko.Ustaw(MR208_M3P.KONF_CO3,1);
        Stanowisko.Czekaj("CO3 widoczny",()->ApletUSER.Panele[4].KL_PARAM.isVisible() && ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_TCO3).isVisible());
        Stanowisko.Ustaw(MR208_M3P.KONF_CZUJNIKTWE1,0);
        Stanowisko.Czekaj("bez czujnika TWE1",()->!ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_TWE1).isVisible());
        // Both configuration registers are set back to their seed values so that other tests see
        // the original layout.
        Stanowisko.Ustaw(MR208_M3P.KONF_CO3,0);
        Stanowisko.Ustaw(MR208_M3P.KONF_CZUJNIKTWE1,1);
        Stanowisko.Czekaj("CO3 ukryty",()->!ApletUSER.Panele[4].KL_PARAM.isVisible());
    }

    @Test
    public void oknoParametrowZostawiaWidgetyNaMiejscu() throws Exception
    {
        Stanowisko.Zaloguj("jan","jan123");
        // The image path does not exist, so no background is loaded. The widget file is not read,
        // because LadujKomponenty is not called.
        WizualPanel wizual=new WizualPanel("target/grafika.dat","target/brak.jpg");
        // Places TZEW at 10,10 on the event thread, which moves it onto this WizualPanel.
        SwingUtilities.invokeAndWait(()->wizual.Umiesc(ApletUSER.SM_TZEW+" 10 10"));
        APParUSER naPanelu=ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_TZEW);
        // The current panel of TCWU is recorded so the test can check that the window does not
        // move it.
        java.awt.Container panel=ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_TCWU).getParent();
        SwingUtilities.invokeAndWait(wizual::DialogEditPar);
        // The parameter window is non-modal, so it is already open and Znajdz finds it after
        // invokeAndWait returns.
        javax.swing.JDialog okno=Stanowisko.Znajdz(javax.swing.JDialog.class);
        SwingUtilities.invokeAndWait(okno::dispose);
        // Each widget keeps its parent after the window closes, because the window holds only new
        // buttons.
        assertSame(wizual,naPanelu.getParent());
        assertSame(panel,ApletUSER.SerwerMDB.getParametr(ApletUSER.SM_TCWU).getParent());
    }
}
