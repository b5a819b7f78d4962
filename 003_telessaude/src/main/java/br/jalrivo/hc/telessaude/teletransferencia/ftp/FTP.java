package br.jalrivo.hc.telessaude.teletransferencia.ftp;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.ZipUtil;

import com.logs.CustomLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTP client of the transfer server. A transfer connects when it starts and stays connected until
 * disconnect(). Without a folder a file goes to (or comes from) WORK_FOLDER; a folder given is
 * taken under ROOT_FOLDER, and missing folders are created on upload.
 */
public class FTP {

	protected String HOST;
	protected int PORT;
	protected String USERNAME;
	protected String PASSWORD;
	protected String ROOT_FOLDER;
	protected String WORK_FOLDER;

	private FTPClient client;

	public FTP() {
	}

	public FTP(String HOST, int PORT, String USERNAME, String PASSWORD, String ROOT_FOLDER, String WORK_FOLDER) {
		this.HOST = HOST;
		this.PORT = PORT;
		this.USERNAME = USERNAME;
		this.PASSWORD = PASSWORD;
		this.ROOT_FOLDER = ROOT_FOLDER;
		this.WORK_FOLDER = WORK_FOLDER;
	}

	/**
	 * Sends the file as remoteName into folder (WORK_FOLDER when null), zipped first when zipar.
	 */
	public boolean sendFile(File file, String remoteName, String folder, boolean urgencia, boolean zipar) {
		try (InputStream in = new FileInputStream(zipar ? createZipFile(file.getPath(), file) : file)) {
			connect();
			entrarPasta(folder, true);
			return client.storeFile(zipar && !remoteName.endsWith(".zip") ? remoteName + ".zip" : remoteName, in);
		} catch (IOException ex) {
			CustomLogger.getLogger(FTP.class).error("Falha ao enviar " + file + ": " + ex.getMessage(), ex);
			return false;
		}
	}

	public boolean sendFile(File file, boolean urgencia, boolean zipar) {
		return sendFile(file, file.getName(), null, urgencia, zipar);
	}

	public boolean sendFile(File file, String remoteName, String folder) {
		return sendFile(file, remoteName, folder, false, false);
	}

	/**
	 * Sends the file under its own name into WORK_FOLDER, replacing the remote file of that name.
	 */
	public boolean sendOverrideFile(File file) {
		return sendFile(file, false, false);
	}

	/**
	 * Fetches remote (a path under WORK_FOLDER, or under ROOT_FOLDER/folders when folders are
	 * given) into the local file.
	 */
	public boolean receiveFile(String remote, String local, String... folders) {
		File localFile = new File(local);
		if (localFile.getParentFile() != null) {
			localFile.getParentFile().mkdirs();
		}
		boolean ok = false;
		try (OutputStream out = new FileOutputStream(localFile)) {
			connect();
			entrarPasta(folders == null || folders.length == 0 ? null : String.join("/", folders), false);
			ok = client.retrieveFile(remote, out);
		} catch (IOException ex) {
			CustomLogger.getLogger(FTP.class).error("Falha ao receber " + remote + ": " + ex.getMessage(), ex);
		}
		if (!ok) {
			localFile.delete();
		}
		return ok;
	}

	public File createZipFile(String zipName, File... files) throws IOException {
		return new ZipUtil().createZipFile(zipName, files);
	}

	public void disconnect() throws IOException {
		if (client != null && client.isConnected()) {
			try {
				client.logout();
			} finally {
				client.disconnect();
			}
		}
	}

	private void connect() throws IOException {
		if (client != null && client.isConnected()) {
			return;
		}
		client = new FTPClient();
		client.setSocketFactory(new UtSocketFactory());
		client.connect(HOST, PORT);
		if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(USERNAME, PASSWORD)) {
			String resposta = client.getReplyString();
			disconnect();
			throw new IOException("Servidor FTP recusou a conexão: " + resposta);
		}
		client.enterLocalPassiveMode();
		client.setFileType(org.apache.commons.net.ftp.FTP.BINARY_FILE_TYPE);
	}

	private void entrarPasta(String folder, boolean criar) throws IOException {
		client.changeWorkingDirectory(ROOT_FOLDER);
		for (String pasta : (folder == null ? WORK_FOLDER : folder).split("/")) {
			if (!pasta.isEmpty() && !client.changeWorkingDirectory(pasta)) {
				if (!criar || !client.makeDirectory(pasta) || !client.changeWorkingDirectory(pasta)) {
					throw new IOException("Pasta FTP inacessível: " + pasta);
				}
			}
		}
	}
}
