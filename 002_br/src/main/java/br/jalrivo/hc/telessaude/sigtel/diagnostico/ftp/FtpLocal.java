/*
 * Runs an embedded FTP server that accepts uploads into a directory named mindray under the
 * working directory. Both constructors first call desconectar, create that directory if needed,
 * store its absolute path as the home directory and then call iniciar. iniciar builds one user
 * with write permission, a passive data connection announced on the address found by
 * findNonLocalhostIp, and a listener on the control port, then starts the server. Exceptions
 * during construction are logged and followed by another desconectar call instead of being thrown,
 * so an instance can exist without a running server. The fields hold the configuration that
 * iniciar reads and the objects it creates.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ftp;

import com.logs.CustomLogger;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.ftpserver.DataConnectionConfiguration;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpLocal {

    /**
     * Set by iniciar from findNonLocalhostIp; the setter only changes this field and does not
     * reconfigure a server that has already started.
     */
    private String passiveAddress;
    private FTPClient client;
    /**
     * Name of the single account that iniciar creates; changing it after construction matters only
     * if iniciar runs again.
     */
    private String username = "ecg";
    private String password = "FTP_PASSWORD";
    private PropertiesUserManagerFactory userManagerFactory;
    private UserManager userManager;
    private BaseUser user;
    private DataConnectionConfigurationFactory dccFactory;
    private DataConnectionConfiguration dcc;
    private ListenerFactory listenerFactory;
    private FtpServerFactory factory;
    private FtpServer server;
    /**
     * Both constructors replace this with the absolute path of the mindray directory before
     * iniciar reads it as the user's home.
     */
    private String homeDirectory = "A:";
    /**
     * Passive data port setting, passed as text to the data connection factory; the Integer
     * constructor derives it as the control port plus one.
     */
    private String passivePorts = "2122";
    /**
     * Control port the listener binds to; it keeps 2221 unless a non-null port is given to the
     * constructor.
     */
    private Integer port = 2221;

    public FtpLocal() {
        try {
            // desconectar logs any exception it meets instead of throwing, so construction goes on
            // even when there is nothing to suspend.
            this.desconectar();
            File dest = new File("mindray");
            // The relative path resolves against the process working directory, so the upload
            // directory's location depends on where the program is started.
            if (!dest.exists()) {
                dest.mkdirs();
            }
            homeDirectory = dest.getAbsolutePath();
            iniciar();
        } catch (Exception e) {
            CustomLogger.getLogger(FtpLocal.class).error(e);
            this.desconectar();
        }
    }

    public FtpLocal(Integer porta) {
        try {
            this.desconectar();
            // A null port keeps the defaults 2221 and 2122; otherwise porta 3000, for example,
            // gives control port 3000 and passive port text 3001.
            if (porta != null) {
                port = porta;
                passivePorts = (porta + 1) + "";
            }
            File dest = new File("mindray");
            if (!dest.exists()) {
                dest.mkdirs();
            }
            homeDirectory = dest.getAbsolutePath();
            iniciar();
        } catch (Exception e) {
            CustomLogger.getLogger(FtpLocal.class).error(e);
            this.desconectar();
        }
    }

    /**
     * Cria o usuário, configura a conexão passiva e inicia o servidor FTP
     */
    public void iniciar() throws Exception {

        userManagerFactory = new PropertiesUserManagerFactory();

        userManager = userManagerFactory.createUserManager();

        user = new BaseUser();
        user.setName(username);
        user.setPassword(password);

        // homeDirectory must already hold the mindray path, which the constructors ensure by
        // assigning it before they call iniciar.
        user.setHomeDirectory(homeDirectory);

        List<Authority> authorities = new ArrayList<Authority>();
        authorities.add(new WritePermission());
        user.setAuthorities(authorities);
        // WritePermission is the only authority granted; saving registers the account so logins
        // with username and password succeed once the server starts.
        userManager.save(user);

        dccFactory = new DataConnectionConfigurationFactory();

        // The passive address announced to clients is taken from the local host lookup, or is the
        // first non-loopback IPv4 address when that lookup gives loopback; the data port listens on
        // the address the client reached. If the lookup returns null, getHostAddress throws and
        // the server never starts.
        passiveAddress = findNonLocalhostIp().getHostAddress();

        dccFactory.setPassiveExternalAddress(passiveAddress);
        dccFactory.setPassivePorts(passivePorts);

        dcc = dccFactory.createDataConnectionConfiguration();

        listenerFactory = new ListenerFactory();
        // The data connection configuration must be set on the factory before createListener,
        // because the listener is built from the factory's current values.
        listenerFactory.setPort(port);
        listenerFactory.setDataConnectionConfiguration(dcc);

        factory = new FtpServerFactory();
        factory.setUserManager(userManager);
        // createServer builds the server from the user manager and this single listener,
        // registered under the name default.
        factory.addListener("default", listenerFactory.createListener());

        server = factory.createServer();
        // start binds the control port; if binding fails it throws, and the constructors catch and
        // log that.
        server.start();

        CustomLogger.getLogger(FtpLocal.class).error("Servidor FTP iniciado");
    }

    /**
     * Only suspends the server when it is not already suspended, and never stops it; any exception
     * is logged and not passed to the caller.
     */
    public void desconectar() {
        try {
            if (!server.isSuspended()) {
                server.suspend();
            }

        } catch (Exception e) {
            CustomLogger.getLogger(FtpLocal.class).error(e);
        }
    }

    /**
     * Método utilizado para encontrar o ip da maquina
     */
    public InetAddress findNonLocalhostIp() throws Exception {

        try {
            InetAddress ip;
            // When the host name maps to a loopback address, the interface scan below supplies a
            // non-loopback IPv4 address if one exists.
            ip = InetAddress.getLocalHost();
            if (ip.isLoopbackAddress()) {
                ip = firstNonLoopbackIpv4(ip);
            }

            System.out.println("Current IP address : " + ip.getHostAddress());
            return ip;
        } catch (UnknownHostException e) {
            CustomLogger.getLogger(FtpLocal.class).error(e);
        }
        // Reached only when getLocalHost throws UnknownHostException; a SocketException from the
        // interface scan is not caught here and reaches the caller.
        return null;
    }

    /**
     * Walks the interfaces in the order the platform reports them, skipping any that are down or
     * loopback, and returns the first IPv4 address that is not loopback; IPv6 addresses are passed
     * over.
     */
    private InetAddress firstNonLoopbackIpv4(InetAddress fallback) throws SocketException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        // getNetworkInterfaces can return null when it finds no interfaces, and the null check
        // treats that like an empty list, which leads to the fallback.
        while (interfaces != null && interfaces.hasMoreElements()) {
            NetworkInterface ni = interfaces.nextElement();
            if (!ni.isUp() || ni.isLoopback()) {
                continue;
            }
            for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                if (addr instanceof Inet4Address && !addr.isLoopbackAddress()) {
                    return addr;
                }
            }
        }
        // With no match, the loopback address from getLocalHost is returned, so the announced
        // passive address then points at the local machine only.
        return fallback;
    }

    public String getPassiveAddress() {
        return passiveAddress;
    }

    public void setPassiveAddress(String passiveAddress) {
        this.passiveAddress = passiveAddress;
    }

    public FTPClient getClient() {
        return client;
    }

    public void setClient(FTPClient client) {
        this.client = client;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public PropertiesUserManagerFactory getUserManagerFactory() {
        return userManagerFactory;
    }

    public void setUserManagerFactory(PropertiesUserManagerFactory userManagerFactory) {
        this.userManagerFactory = userManagerFactory;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

    public BaseUser getUser() {
        return user;
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }

    public DataConnectionConfigurationFactory getDccFactory() {
        return dccFactory;
    }

    public void setDccFactory(DataConnectionConfigurationFactory dccFactory) {
        this.dccFactory = dccFactory;
    }

    public DataConnectionConfiguration getDcc() {
        return dcc;
    }

    public void setDcc(DataConnectionConfiguration dcc) {
        this.dcc = dcc;
    }

    public ListenerFactory getListenerFactory() {
        return listenerFactory;
    }

    public void setListenerFactory(ListenerFactory listenerFactory) {
        this.listenerFactory = listenerFactory;
    }

    public FtpServerFactory getFactory() {
        return factory;
    }

    public void setFactory(FtpServerFactory factory) {
        this.factory = factory;
    }

    public FtpServer getServer() {
        return server;
    }

    public void setServer(FtpServer server) {
        this.server = server;
    }

    public String getHomeDirectory() {
        return homeDirectory;
    }

    public void setHomeDirectory(String homeDirectory) {
        this.homeDirectory = homeDirectory;
    }

    public String getPassivePorts() {
        return passivePorts;
    }

    public void setPassivePorts(String passivePorts) {
        this.passivePorts = passivePorts;
    }

    public Integer getPort() {
        return port;
    }

    /**
     * Like the other setters, this only changes the field; it takes effect only if iniciar is
     * called again afterwards.
     */
    public void setPort(Integer porta) {
        this.port = porta;
    }
}
