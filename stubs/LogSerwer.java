/*
 * STAND-IN, not the real product: it replaces the FRISKO log server ("logserwer") and the
 * MR208-M3+ controller behind it, which are not part of this project (a server that commands
 * other machines, and a device). It answers the client protocol of USERSystem on 127.0.0.1
 * from an in-memory H2 database seeded by stubs/logserwer.sql: logins are checked against the
 * table uzytkownicy, registers are read from and written to rejestry_mr208_m3p (each write is
 * recorded in zmiany_mr208_m3p), SQL queries are run by H2 and sent back as a CachedRowSet.
 * It computes no regulation: that is the controller's own logic.
 * Run: mvn test-compile exec:java@logserwer [-Dexec.args="port seed.sql"]
 */
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

public class LogSerwer
{
    public static Connection Baza;
    public static AtomicInteger Polaczenia=new AtomicInteger();

    public static void main(String[] args) throws Exception
    {
        ServerSocket gniazdo=Start(args.length>0?Integer.parseInt(args[0]):9020,args.length>1?args[1]:"stubs/logserwer.sql");
        System.out.println("LogSerwer (stand-in) listening on 127.0.0.1:"+gniazdo.getLocalPort());
        Nasluch(gniazdo);
    }

    public static ServerSocket Start(int port,String seed) throws Exception
    {
        Baza=DriverManager.getConnection("jdbc:h2:mem:logserwer;MODE=MySQL;DB_CLOSE_DELAY=-1");
        Baza.createStatement().execute("RUNSCRIPT FROM '"+seed+"' CHARSET 'UTF-8'");
        return new ServerSocket(port,50,InetAddress.getByName("127.0.0.1"));
    }

    public static void Nasluch(ServerSocket gniazdo)
    {
        while(!gniazdo.isClosed())
        {
            try
            {
                Socket klient=gniazdo.accept();
                new Thread(()->Obsluga(klient)).start();
            }
            catch(Exception err){System.out.println("LogSerwer "+err);}
        }
    }

    static void Obsluga(Socket klient)
    {
        Polaczenia.incrementAndGet();
        String sterownik=null,uzytkownik=null;
        try(Socket s=klient)
        {
            ObjectOutputStream wyjscie=new ObjectOutputStream(s.getOutputStream());
            wyjscie.flush();
            ObjectInputStream wejscie=new ObjectInputStream(s.getInputStream());
            while(true)
            {
                USERRozkaz r=(USERRozkaz)wejscie.readObject();
                Object odp;
                try
                {
                    synchronized(Baza)
                    {
                        if(r.Funkcja==100)
                        {
                            String[] dane=r.Tresc.split("\n",-1);
                            ResultSet rs=Zapytanie("SELECT uprawnienia FROM uzytkownicy WHERE sterownik=? AND uzytkownik=? AND haslo=?",dane[0],dane[1],dane[2]).executeQuery();
                            if(!rs.next()) odp="Nieznany sterownik, użytkownik lub błędne hasło";
                            else
                            {
                                odp=rs.getInt(1);
                                sterownik=dane[0];
                                uzytkownik=dane[1];
                            }
                        }
                        else if(sterownik==null) odp="Nie zalogowano";
                        else if(r.Funkcja==3)
                        {
                            int[] wartosci=new int[Integer.parseInt(r.Tresc)];
                            ResultSet rs=Zapytanie("SELECT adres,wartosc FROM rejestry_mr208_m3p WHERE adres>=? AND adres<?",r.Kod,r.Kod+wartosci.length).executeQuery();
                            while(rs.next()) wartosci[rs.getInt(1)-r.Kod]=rs.getInt(2);
                            odp=wartosci;
                        }
                        else if(r.Funkcja==6)
                        {
                            int wartosc=Integer.parseInt(r.Tresc);
                            if(Zapytanie("UPDATE rejestry_mr208_m3p SET wartosc=? WHERE adres=?",wartosc,r.Kod).executeUpdate()==0) odp="Brak rejestru "+r.Kod;
                            else
                            {
                                Zapytanie("INSERT INTO zmiany_mr208_m3p VALUES(?,NOW(),?,?,?)",sterownik,uzytkownik,r.Kod,wartosc).executeUpdate();
                                odp=wartosc;
                            }
                        }
                        else if(r.Funkcja==200)
                        {
                            CachedRowSet crs=RowSetProvider.newFactory().createCachedRowSet();
                            crs.populate(Baza.createStatement().executeQuery(r.Tresc));
                            odp=crs;
                        }
                        else odp="Nieznana funkcja "+r.Funkcja;
                    }
                }
                catch(Exception err){odp=""+err;}
                wyjscie.writeObject(odp);
                wyjscie.flush();
                wyjscie.reset();
            }
        }
        catch(Exception err){}
        Polaczenia.decrementAndGet();
    }

    static PreparedStatement Zapytanie(String sql,Object... parametry) throws Exception
    {
        PreparedStatement zapytanie=Baza.prepareStatement(sql);
        for(int i=0;i<parametry.length;i++) zapytanie.setObject(i+1,parametry[i]);
        return zapytanie;
    }
}
