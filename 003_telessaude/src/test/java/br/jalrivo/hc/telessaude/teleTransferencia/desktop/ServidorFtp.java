/*
 * Starts an embedded Apache FtpServer bound to the loopback interface, with a single write-enabled
 * user whose home folder is created if missing. The constructor builds the listener, the passive
 * data address and a properties-based user manager holding that user, then starts the server
 * before it returns; parar stops it. main parses up to four optional positional arguments, starts
 * one server and leaves it running.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.ftplet.UserManager;

/**
 * An Apache FtpServer on 127.0.0.1 with one user who may write in his home folder: the FTP server of
 * the transfer settings, for the tests and for trying the desktop client by hand.
 * main [port] [home] [user] [password], defaults 2121 ftp transferencia transferencia.
 */
public class ServidorFtp {

    private final FtpServer server;

    public ServidorFtp(int port, File home, String usuario, String senha) throws Exception {
        home.mkdirs();
        DataConnectionConfigurationFactory dados = new DataConnectionConfigurationFactory();
        // Passive data connections are announced on the same loopback address, so a client in
        // passive mode connects back to this host.
        dados.setPassiveAddress("127.0.0.1");
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        listener.setDataConnectionConfiguration(dados.createDataConnectionConfiguration());
        UserManager usuarios = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName(usuario);
        user.setPassword(senha);
        user.setHomeDirectory(home.getAbsolutePath());
        // Without WritePermission the user could only read, and uploads from the client would be
        // refused.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        usuarios.save(user);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(usuarios);
        server = factory.createServer();
        server.start();
    }

    public void parar() {
        server.stop();
    }

    public static void main(String[] args) throws Exception {
        // The arguments are positional. For example "3000 dir" gives port 3000, home folder dir,
        // and the default user and password.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 2121;
        File home = new File(args.length > 1 ? args[1] : "ftp");
        new ServidorFtp(port, home, args.length > 2 ? args[2] : "transferencia", args.length > 3 ? args[3] : "transferencia");
        System.out.println("FTP server at 127.0.0.1:" + port + ", home " + home.getAbsolutePath());
    }
}
