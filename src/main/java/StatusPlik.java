/*
 * Writes a status string to one file, replacing its contents each time; a write error is only
 * logged.
 */
import java.io.FileWriter;

public class StatusPlik
{
    String Plik;

    public StatusPlik(String plik)
    {
        Plik=plik;
    }
    public void ZapiszStatus(String status)
    {
        try(FileWriter zapis=new FileWriter(Plik))
        {
            zapis.write(status);
        }
        catch(Exception err){ApletUSER.log("ERROR ZapiszStatus "+err);}
    }
}
