import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.net.ServerSocket;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Wspolne dla testow: stand-in logserwera na 127.0.0.1, program uruchomiony przez Kasandra.main,
 * logowanie przez panel logowania, odpowiedzi na okna dialogowe i oczekiwanie z terminem
 */
public class Stanowisko
{
    static RamkaApletu Ramka;

    static void StartSerwera() throws Exception
    {
        // Fixed port on loopback. A second call in one JVM fails to bind, since the first socket
        // stays open.
        ServerSocket gniazdo=LogSerwer.Start(9020,"stubs/logserwer.sql");
        Thread nasluch=new Thread(()->LogSerwer.Nasluch(gniazdo));
        // A daemon thread, so the listener does not keep the JVM alive after the tests.
        nasluch.setDaemon(true);
        nasluch.start();
    }

    static void StartProgramu(String adresy)
    {
        // Comma-separated list of server addresses, set before main starts the program.
        System.setProperty("ADRES_LOG_SER",adresy);
        Kasandra.main(new String[0]);
        // main returns no frame, so it is found among the open frames.
        for(Frame ramka:Frame.getFrames())
            if(ramka instanceof RamkaApletu) Ramka=(RamkaApletu)ramka;
    }

    static void Start() throws Exception
    {
        StartSerwera();
        StartProgramu("127.0.0.1");
    }

    static void Czekaj(String co,BooleanSupplier warunek)
    {
        // 20 s deadline, polling every 50 ms. The condition runs on the test thread.
        long termin=System.currentTimeMillis()+20000;
        while(!warunek.getAsBoolean())
        {
            if(System.currentTimeMillis()>termin) fail("Nie doczekano: "+co);
            USERSystem.Czekaj(50);
        }
    }

    /** Loguje przez panel logowania; zalogowany inaczej - najpierw "Zmien sterownik" */
    static void Loguj(String uzytkownik,String haslo) throws Exception
    {
        // Another user is logged in: log out first and wait until the server sees no connection.
        if(ApletUSER.PanelGlowny.isVisible())
        {
            SwingUtilities.invokeAndWait(ApletUSER.PanelKlawiszy.KlawiszZmiany::doClick);
            Czekaj("rozlaczenie",()->LogSerwer.Polaczenia.get()==0);
        }
        // Fields and click go in one event-thread task. The login then continues on its own, so
        // callers wait for its effect.
        SwingUtilities.invokeAndWait(()->
        {
            ApletUSER.PanelLogowania.PoleSterownika.setText("MR208");
            ApletUSER.PanelLogowania.PoleUzytkownika.setText(uzytkownik);
            ApletUSER.PanelLogowania.PoleHasla.setText(haslo);
            ApletUSER.PanelLogowania.KlawiszLogowania.doClick();
        });
    }

    /** Loguje, o ile nie jest juz zalogowany ten uzytkownik, i czeka na pierwszy odczyt rejestrow */
    static void Zaloguj(String uzytkownik,String haslo) throws Exception
    {
        // The same user already in the main view keeps the connection and state.
        if(ApletUSER.PanelGlowny.isVisible() && ApletUSER.UzytkownikSterownika.equals(uzytkownik)) return;
        Loguj(uzytkownik,haslo);
        Czekaj("widok glowny",()->ApletUSER.PanelGlowny.isVisible());
        // the first cycle reads the registers, refreshes the panels, then reads the list of temperatures
        Czekaj("pierwszy cykl",()->ApletUSER.LabelStatus.getText().equals("Odczyt listy temperatur..."));
    }

    static int Rejestr(int adres)
    {
        // Server threads lock Baza for each request, so this read never falls in the middle of
        // one.
        synchronized(LogSerwer.Baza)
        {
            try
            {
                ResultSet rs=LogSerwer.Baza.createStatement().executeQuery("SELECT wartosc FROM rejestry_mr208_m3p WHERE adres="+adres);
                // An unknown address gives no row, and getInt then throws, wrapped as
                // RuntimeException.
                rs.next();
                return rs.getInt(1);
            }
            catch(Exception err){throw new RuntimeException(err);}
        }
    }

    static void Ustaw(int adres,int wartosc) throws Exception
    {
        synchronized(LogSerwer.Baza)
        {
            PreparedStatement zapis=LogSerwer.Baza.prepareStatement("UPDATE rejestry_mr208_m3p SET wartosc=? WHERE adres=?");
            zapis.setInt(1,wartosc);
            zapis.setInt(2,adres);
            zapis.executeUpdate();
        }
    }

    /** Klika klawisz w watku zdarzen, nie czekajac, bo moze otworzyc okno modalne */
    static void Kliknij(AbstractButton klawisz)
    {
        // invokeAndWait would block until a modal dialog opened by the click is closed.
        SwingUtilities.invokeLater(klawisz::doClick);
    }

    /** Klika klawisz edycji parametru i odpowiada w jego oknie */
    static void Zmien(int parametr,Object wartosc) throws Exception
    {
        Kliknij(ApletUSER.SerwerMDB.getParametr(parametr).KlawiszEdycji);
        Odpowiedz(wartosc);
    }

    /** Czeka na okno JOptionPane, podaje wartosc (null: tylko zamyka) i zatwierdza; zwraca tresc okna */
    static String Odpowiedz(Object wartosc) throws Exception
    {
        JOptionPane[] okno=new JOptionPane[1];
        // The one-element array carries the found window out of the lambda.
        Czekaj("okno dialogowe",()->(okno[0]=Znajdz(JOptionPane.class))!=null);
        // The message is read before the window closes.
        String tresc=""+okno[0].getMessage();
        SwingUtilities.invokeAndWait(()->
        {
            if(wartosc!=null) okno[0].setInputValue(wartosc);
            // setValue closes the option pane. setInputValue fills an input dialog first.
            okno[0].setValue(JOptionPane.OK_OPTION);
        });
        // Waiting until it is gone stops the next search from finding the same window.
        Czekaj("zamkniecie okna",()->Znajdz(JOptionPane.class)==null);
        return tresc;
    }

    /** Komponent danej klasy w widocznym oknie dialogowym */
    static <T> T Znajdz(Class<T> klasa)
    {
        // Only showing dialogs are searched; the first match in depth-first order wins.
        for(Window okno:Window.getWindows())
            if(okno instanceof JDialog && okno.isShowing())
            {
                T znaleziony=Szukaj(okno,klasa);
                if(znaleziony!=null) return znaleziony;
            }
        return null;
    }

    static <T> T Szukaj(Component komponent,Class<T> klasa)
    {
        if(klasa.isInstance(komponent)) return klasa.cast(komponent);
        if(komponent instanceof Container)
            for(Component dziecko:((Container)komponent).getComponents())
            {
                T znaleziony=Szukaj(dziecko,klasa);
                if(znaleziony!=null) return znaleziony;
            }
        return null;
    }
}
