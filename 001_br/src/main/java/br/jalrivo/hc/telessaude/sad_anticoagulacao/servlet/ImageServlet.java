/*
 * doGet asks getCaminhoRaizArquivos for the root on every request, resolves the request's extra
 * path against it, and answers with either 404 or the file's bytes, MIME type, length and an
 * inline disposition.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.servlet;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.env.Environment;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Entrega os arquivos gerados pela aplicação (os PDFs), guardados fora dela na raiz configurada em
 * caminho_externo_unix / caminho_externo_win: /arquivos/anticoagulacao/pdfs/x.pdf lê
 * {raiz}/anticoagulacao/pdfs/x.pdf. A raiz é escolhida pelo sistema operacional, como em
 * BaseBean.getCaminhoRaizArquivos.
 */
public class ImageServlet extends ServletBase {

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String raiz = getCaminhoRaizArquivos();
        String caminho = request.getPathInfo();
        // A missing property gives a null root, and getPathInfo is null when the URL has nothing
        // after the servlet mapping; both cases give 404.
        if (raiz == null || caminho == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        File arquivo = new File(raiz, caminho);
        // Both paths are made absolute and normalized before comparing, so a path like /../x that
        // climbs above the root fails the test. Path.startsWith compares whole name elements, so a
        // root /dados does not match /dados2/x.
        if (!arquivo.toPath().toAbsolutePath().normalize().startsWith(new File(raiz).toPath().toAbsolutePath().normalize())
                || !arquivo.isFile()) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        String tipo = getServletContext().getMimeType(arquivo.getName());
        // Falls back to a generic binary type when the container has no type for the file's
        // extension.
        response.setContentType(tipo != null ? tipo : "application/octet-stream");
        response.setContentLengthLong(arquivo.length());
        response.setHeader("Content-Disposition", "inline; filename=\"" + arquivo.getName() + "\"");
        Files.copy(arquivo.toPath(), response.getOutputStream());
    }

    private String getCaminhoRaizArquivos() {
        Environment env = WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext()).getEnvironment();
        // Any os.name containing "win", ignoring case, picks the Windows property.
        // getRequiredWebApplicationContext throws if no Spring context is registered.
        if (System.getProperty("os.name").toLowerCase().indexOf("win") >= 0) {
            return env.getProperty("caminho_externo_win");
        }
        return env.getProperty("caminho_externo_unix");
    }
}
