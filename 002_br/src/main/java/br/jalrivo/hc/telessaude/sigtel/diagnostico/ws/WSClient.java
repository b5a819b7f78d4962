/*
 * HTTP client for the application's own server, exchanging JSON envelopes parsed into
 * ObjetoRequisicao. get sends a plain GET and parses whatever body comes back. post first probes
 * the server's connectivity endpoint through temInternetServico, then sends the JSON body with the
 * JVM's default proxy selector applied. Both methods share the same request timeouts and the read
 * helper, build and close a fresh HttpClient per call, and turn protocol or I/O failures into
 * ConnectException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.ConnectException;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ObjetoRequisicao;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProxySelector;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;

public class WSClient
{
    /**
     * O tempo limite em milissegundos para conectar com o servidor
     */
    private static final int timeoutConnection = 5000;

    /**
     * O tempo limite em milissegundos para terminar a transferência
     */
    private static final int timeoutSocket = 7000;

    /**
     * Para fazer a conversão dos dados de e para JSON
     */
    private static final Gson gson = GsonUtils.getInstanceWithStringDateAdapter();

    /**
     * Allows 7000 ms to connect, 5000 ms to get a connection from the manager, and at most 1
     * redirect. Socket reads time out after timeoutSocket ms.
     */
    private RequestConfig getTimeoutParams()
    {
        RequestConfig.Builder requestConfigBuilder = RequestConfig.custom();
        requestConfigBuilder
                .setConnectTimeout(7000)
                .setSocketTimeout(timeoutSocket)
                .setConnectionRequestTimeout(5000)
                .setMaxRedirects(1);
        return requestConfigBuilder.build();
    }
    
    /**
     * Retorna um objeto JSON e seu status com base na URI.
     *
     * @param url
     * @return
     * @throws ConnectException
     */
    public final ObjetoRequisicao get(String url) throws ConnectException {
        // Stays null, and is returned as null, when the response carries no entity.
        ObjetoRequisicao result = null;
        CloseableHttpClient client = null;
        try {
            HttpGet httpGet = new HttpGet(url);
            httpGet.setConfig(getTimeoutParams()); // Seta o tempo da requisição

            // Built without the SystemDefaultRoutePlanner that post installs.
            client = HttpClients
                    .custom()
                    .build();
            HttpResponse response = client.execute(httpGet);

            HttpEntity entity = response.getEntity();
            if (entity != null) {
                response.getStatusLine().getStatusCode();
                InputStream is = entity.getContent();
                // The HTTP status is not consulted; the body is parsed as an envelope for any
                // status.
                result = gson.fromJson(read(is), ObjetoRequisicao.class);
                is.close();
            }

        }
        catch (ClientProtocolException ex) {
            // Both failure kinds map to the same fixed message, and the original exception is not
            // attached.
            throw new ConnectException("Falha ao tentar acessar o serviço !");
        }
        catch (IOException ex) {
            throw new ConnectException("Falha ao tentar acessar o serviço !");
        }
        finally {
            if (client != null) {
                // Errors while closing are ignored so they cannot replace the result or an
                // exception already thrown.
                try { client.close(); } catch (IOException ex) { }
            }
        }

        return result;
    }


    /**
     * Retorna um objeto JSON e seu status.
     *
     * @param url
     * @return
     */
    public final ObjetoRequisicao post(String url, String json) throws ConnectException
    {
        // Returned untouched when the probe fails or the response has no entity, so callers get an
        // error-flagged object instead of an exception.
        ObjetoRequisicao result = new ObjetoRequisicao(500, "", true, "Erro ao conectar no servidor!");
        // Each post costs an extra GET to the connectivity endpoint before the real request.
        if(temInternetServico()) {
            CloseableHttpClient client = null;
            try {
                HttpPost httpPost = new HttpPost(url);

                httpPost.setHeader("Content-type", "application/json");
                StringEntity strEntity = new StringEntity(json, "UTF-8");
                httpPost.setEntity(strEntity);
                httpPost.setConfig(getTimeoutParams()); // Seta o tempo da requisição

                HttpClientBuilder builder = HttpClients.custom();

                // Routes through whatever proxy the JVM's default ProxySelector chooses for the
                // URL.
                SystemDefaultRoutePlanner routePlanner = new SystemDefaultRoutePlanner(ProxySelector.getDefault());
                builder.setRoutePlanner(routePlanner);
                client = builder.build();

                HttpResponse response = client.execute(httpPost);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    int status = response.getStatusLine().getStatusCode();

                    // For these two statuses the body is skipped and a fixed error envelope with
                    // that status is built; any other status, such as 400, has its body parsed as
                    // the reply.
                    if (status == 500 || status == 404) {
                        result = new ObjetoRequisicao(status, null, true, "Erro ao acessar o servidor");
                    }
                    else {
                        InputStream is = entity.getContent();
                        String jsonResp = read(is);
                        result = gson.fromJson(jsonResp, ObjetoRequisicao.class);
                        is.close();
                    }
                }
            }
            catch (ClientProtocolException ex) {
                throw new ConnectException("Falha ao tentar acessar o serviço !");
            }
            catch (IOException ex) {
                throw new ConnectException("Falha ao tentar acessar o serviço !");
            }
            finally {
                if (client != null) {
                    try { client.close(); } catch (IOException ex) { }
                }
            }
        }

        return result;
    }

    /**
     * Faz a leitura dos dados de resposta.
     * @param is O fluxo de leitura da resposta.
     * @return A String em UTF-8 com os dados de uma resposta.
     */
    private String read(InputStream is) throws IOException {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Stops when read returns -1 at end of stream; each chunk of up to 1024 bytes is appended.
        for (int lidos; (lidos = is.read(buffer)) > 0;) {
            baos.write(buffer, 0, lidos);
        }

        // Decoding happens once after all bytes are collected, so a multi-byte UTF-8 character
        // split across two chunks is still decoded whole.
        String text = new String(baos.toByteArray(), "UTF-8");

        // libera memória
        baos.close();

        return text;
    }


    /**
     * Returns true only when a GET to urlHost answers 200 within the 2500 ms connect timeout; any
     * other status, a malformed URL or an I/O failure gives false.
     */
    public static Boolean temInternet(String urlHost) {
        HttpURLConnection httpConn = null;
        try {
            URL url = new URL(urlHost);
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(2500);
            httpConn = (HttpURLConnection)conn;
            httpConn.setConnectTimeout(2500);
            httpConn.connect();
            int x = httpConn.getResponseCode();
            if (x == 200) {
                httpConn.disconnect();
                return true;
            }
        }
        catch (MalformedURLException e1) {
        }
        catch (IOException e) {
        }
        // Reached on every non-200 path, so the connection is released there as well.
        if (httpConn != null) {
            httpConn.disconnect();
        }
        return false;
    }
    
    public static Boolean temInternetServico() {
        try {
            // Catching Exception also turns runtime failures, such as from getURL or from the
            // HttpURLConnection cast on a non-HTTP URL, into false.
            return temInternet(ClientConnectionUtils.getURL().concat("/configuracao/tem_internet"));
        }
        catch (Exception e1) { }
        return false;
    }
}
