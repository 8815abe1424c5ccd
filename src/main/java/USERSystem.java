/*
 * Client of the logserver, run on its own thread through run. SystemStart and SystemStop only set
 * flags and a session counter. The loop connects to the first reachable address and logs in with
 * function 100. While the session lasts, it reads all 351 registers of each controller with
 * function 3 about every second, updates parameter rows, sends queued commands and calls
 * ApletUSER's refresh hooks. Each request waits for its reply before the next is sent over the
 * single object-stream pair. A lost connection is retried after three seconds only after a
 * successful login.
 */
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Vector;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * Klient logserwera: logowanie, cykliczny odczyt rejestrow sterownika,
 * odswiezanie parametrow i wykonywanie rozkazow z kolejki
 */
public class USERSystem implements Runnable
{
    /**
     * Registers 4000..4350 are read as one block; getValue subtracts 4000 to index the array.
     */
    public static final int PIERWSZY_REJESTR=4000;
    public static final int LICZBA_REJESTROW=351;

    public static class Sterownik
    {
        /**
         * Typ becomes the suffix of the database table names in ZapytanieZ.
         */
        public String Typ=ApletUSER.TYP_APLIKACJI;
        public int RejestrStatusu;
        public int[] Wartosci=new int[LICZBA_REJESTROW];
    }

    /**
     * Grows by one per AddSterownik; the returned index is the controller number used in commands
     * and getValue.
     */
    public Sterownik[] STEROWNIKI=new Sterownik[0];
    /**
     * Holds the row set of the most recent SQL reply; it is replaced before ObslugaFunkcjiDB runs.
     */
    public CachedRowSet GLOBAL_CRS;
    public int UPRAWNIENIA=0;
    public boolean CzekajPoZamknieciuPolaczenia=true;
    public boolean ZamknijPolaczenieTCP=false;
    public Vector<APParUSER> Parametry=new Vector<APParUSER>();
    /**
     * Filled through AddRozkaz from the user interface and drained by the loop; Vector's methods
     * are synchronized per call.
     */
    Vector<USERRozkaz> Rozkazy=new Vector<USERRozkaz>();
    String[] Adresy;
    int Port;
    boolean Start=false;
    boolean Zalogowany=false;
    /**
     * Incremented by SystemStop; the loop compares it with its own copy to see that its session
     * has ended.
     */
    int Sesja=0;
    Socket Gniazdo;
    ObjectOutputStream Wyjscie;
    ObjectInputStream Wejscie;

    public USERSystem(String[] adresy,int port)
    {
        // The system property ADRES_LOG_SER, if set, is a comma-separated list that replaces the
        // given addresses.
        String adres=System.getProperty("ADRES_LOG_SER");
        Adresy=(adres!=null)?adres.split(","):adresy;
        Port=port;
        try
        {
            GLOBAL_CRS=RowSetProvider.newFactory().createCachedRowSet();
        }
        catch(Exception err){ApletUSER.log("ERROR GLOBAL_CRS "+err);}
    }

    public int AddSterownik(int rejestrStatusu)
    {
        Sterownik ster=new Sterownik();
        ster.RejestrStatusu=rejestrStatusu;
        // Copying into an array one longer keeps earlier indices valid.
        STEROWNIKI=Arrays.copyOf(STEROWNIKI,STEROWNIKI.length+1);
        STEROWNIKI[STEROWNIKI.length-1]=ster;
        return STEROWNIKI.length-1;
    }

    public int AddParametr(int ster,boolean serwis,boolean edycja,boolean opis,String nazwa,int[] wartosci,String[] opisy,int rejestr)
    {
        // List parameter: empty unit, range 0..0 and format 0, with the text taken from opisy.
        Parametry.add(new APParUSER(ster,serwis,edycja,opis,nazwa,wartosci,opisy,"",rejestr,0,0,0));
        return Parametry.size()-1;
    }

    public int AddParametr(int ster,boolean serwis,boolean edycja,boolean opis,String nazwa,String jednostka,int rejestr,int min,int max,int format)
    {
        Parametry.add(new APParUSER(ster,serwis,edycja,opis,nazwa,null,null,jednostka,rejestr,min,max,format));
        return Parametry.size()-1;
    }

    public APParUSER getParametr(int indeks)
    {
        return Parametry.get(indeks);
    }

    public void setParametrHelp(int indeks,String pomoc)
    {
        getParametr(indeks).setToolTipText(pomoc);
    }

    public void setParametrStatus(int indeks,boolean widoczny)
    {
        getParametr(indeks).setVisible(widoczny);
    }

    public void setParametrZakres(int indeks,int min,int max)
    {
        // Min and Max are in register units, e.g. tenths for Format 1.
        getParametr(indeks).Min=min;
        getParametr(indeks).Max=max;
    }

    public int getValue(int ster,int rejestr)
    {
        return STEROWNIKI[ster].Wartosci[rejestr-PIERWSZY_REJESTR];
    }

    public void AddRozkaz(USERRozkaz rozkaz)
    {
        Rozkazy.add(rozkaz);
    }

    public void ClearRozkaz()
    {
        Rozkazy.clear();
    }

    /** Logowanie danymi z ApletUSER (NazwaSterownika, UzytkownikSterownika, HasloUzytkownika) */
    public void SystemStart()
    {
        // Only arms the loop; the login runs on the loop thread, so this returns at once.
        CzekajPoZamknieciuPolaczenia=true;
        Zalogowany=false;
        Start=true;
    }

    public void SystemStop(boolean ponownie)
    {
        // Bumping Sesja makes the running loop leave its inner loop and skip the retry logic.
        // Closing the socket also breaks a blocked read. With ponownie true, a fresh login starts
        // right after.
        Sesja++;
        Start=ponownie;
        Zamknij();
    }

    public void run()
    {
        while(!ZamknijPolaczenieTCP)
        {
            if(!Start)
            {
                Czekaj(100);
                continue;
            }
            boolean odmowa=false;
            int sesja=Sesja;
            try
            {
                Polacz();
                Object odp=Wyslij(new USERRozkaz(0,100,0,ApletUSER.NazwaSterownika+"\n"+ApletUSER.UzytkownikSterownika+"\n"+ApletUSER.HasloUzytkownika));
                // Only an Integer reply means success; it holds the user's rights level.
                odmowa=!(odp instanceof Integer);
                if(odmowa) throw new Exception("Logowanie odrzucone: "+odp);
                UPRAWNIENIA=(Integer)odp;
                Zalogowany=true;
                ApletUSER.LabelStatus.setText("Połączono ze sterownikiem "+ApletUSER.NazwaSterownika);
                ApletUSER.PanelLogowania.Zalogowano();
                boolean pierwszy=true;
                while(sesja==Sesja && !ZamknijPolaczenieTCP)
                {
                    boolean zmiana=false;
                    for(int ster=0;ster<STEROWNIKI.length;ster++)
                    {
                        // Asks for 351 registers from 4000; any reply other than int[] ends the
                        // session through the catch.
                        Object wartosci=Wyslij(new USERRozkaz(ster,3,PIERWSZY_REJESTR,""+LICZBA_REJESTROW));
                        if(!(wartosci instanceof int[])) throw new Exception(""+wartosci);
                        if(!Arrays.equals((int[])wartosci,STEROWNIKI[ster].Wartosci)) zmiana=true;
                        STEROWNIKI[ster].Wartosci=(int[])wartosci;
                    }
                    for(APParUSER par:Parametry) par.Aktualizuj();
                    // Components are refreshed on the first pass and afterwards only when some
                    // register changed; parameter rows are updated on every pass.
                    if(zmiana || pierwszy) ApletUSER.AktualizacjaKomponentow();
                    pierwszy=false;
                    // Extra commands added here are sent in the same pass, since the queue is
                    // drained right after.
                    ApletUSER.DodatkoweRozkazy();
                    while(!Rozkazy.isEmpty()) Wykonaj(Rozkazy.remove(0));
                    ApletUSER.AktualizacjaProgramow();
                    ApletUSER.AktualizacjaPaneli();
                    ApletUSER.drawWizualPanel();
                    Czekaj(1000);
                }
            }
            catch(Exception err)
            {
                ApletUSER.log("USERSystem "+err);
                // A stopped session keeps its status text. Otherwise a drop after login shows as a
                // lost connection, and any other failure shows the exception message.
                if(sesja==Sesja) ApletUSER.LabelStatus.setText((Zalogowany && !odmowa)?"Utracono połączenie z logserwerem":err.getMessage());
            }
            Zamknij();
            ApletUSER.CzyszczenieTermometrow();
            if(sesja!=Sesja) continue; // SystemStop: Start mowi, co dalej
            // A refused login, a failure before login, or a cleared CzekajPoZamknieciuPolaczenia
            // stops the loop until the next SystemStart; otherwise it reconnects after 3 s.
            if(odmowa || !Zalogowany || !CzekajPoZamknieciuPolaczenia) Start=false;
            else Czekaj(3000);
        }
        Zamknij();
    }

    void Polacz() throws Exception
    {
        // Addresses are tried in order with a 5 s connect timeout, and the first that connects is
        // used.
        for(String adres:Adresy)
        {
            try
            {
                Gniazdo=new Socket();
                Gniazdo.connect(new InetSocketAddress(adres.trim(),Port),5000);
                Wyjscie=new ObjectOutputStream(Gniazdo.getOutputStream());
                // The header is flushed before the input stream is created, because
                // ObjectInputStream's constructor blocks until it reads the peer's header.
                Wyjscie.flush();
                Wejscie=new ObjectInputStream(Gniazdo.getInputStream());
                return;
            }
            catch(Exception err){ApletUSER.log("Brak połączenia z "+adres+" "+err);}
        }
        throw new Exception("Brak połączenia z logserwerem");
    }

    Object Wyslij(USERRozkaz rozkaz) throws Exception
    {
        Wyjscie.writeObject(rozkaz);
        Wyjscie.flush();
        // reset clears the stream's table of written objects, so the next write sends current
        // contents instead of a back-reference.
        Wyjscie.reset();
        return Wejscie.readObject();
    }

    void Wykonaj(USERRozkaz rozkaz) throws Exception
    {
        Object odp=Wyslij(rozkaz);
        // A String reply is an error message. For SQL commands any other reply is cast to
        // CachedRowSet, and other functions ignore the reply.
        if(odp instanceof String) ApletUSER.LabelStatus.setText("Błąd: "+odp);
        else if(rozkaz.Funkcja==200)
        {
            GLOBAL_CRS=(CachedRowSet)odp;
            ApletUSER.ObslugaFunkcjiDB(rozkaz.Kod);
        }
    }

    void Zamknij()
    {
        try
        {
            if(Gniazdo!=null) Gniazdo.close();
        }
        catch(Exception err){}
    }

    static void Czekaj(int ms)
    {
        try
        {
            // An interrupt only ends the wait early.
            Thread.sleep(ms);
        }
        catch(Exception err){}
    }
}
