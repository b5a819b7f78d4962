/* Funções que o Java chama em todas as telas (mensagens, espera, notificações) e utilidades das tabelas. */
function attInfoTela(nome) { $('#info').text(nome); }

function mensagemSucesso(msg) { $('#mensagem').attr('class', 'sucesso').text(msg); }

function mensagemErro(msg) { $('#mensagem').attr('class', 'erro').text(msg); }

var waitingDialog = {
    show: function () { $('#espera').show(); },
    hide: function () { $('#espera').hide(); }
};

/* Lista de NotificacaoExibicao; o clique marca a notificação como vista (bridge ponte). */
function atualizarNotificacoes(lista) {
    var ul = $('#notificacoes').empty();
    $.each(lista || [], function (i, n) {
        $('<li>').text((n.urgencia ? '[urgente] ' : '') + (n.tipo || '') + ': ' + (n.conteudo || ''))
            .click(function () { ponte().abreTelaEspecificaNotificacao(JSON.stringify(n)); $(this).remove(); })
            .appendTo(ul);
    });
}

/* Datas chegam como yyyy-MM-ddTHH:mm:ss.SSS-0300. */
function data(d) { return d ? String(d).substring(0, 10).split('-').reverse().join('/') : ''; }

function celula(tr, texto) { $('<td>').text(texto == null ? '' : texto).appendTo(tr); }

function botao(tr, rotulo, acao) {
    var td = tr.children('td.acoes');
    if (!td.length) { td = $('<td class="acoes">').appendTo(tr); }
    $('<button type="button">').text(rotulo).click(acao).appendTo(td);
}

/* Paginação: pag = {pagina, tamanho, total}; desenha "< página x de y >" no elemento. */
function paginacao(el, pag, ir) {
    var paginas = Math.max(1, Math.ceil(pag.total / pag.tamanho));
    el.empty();
    $('<button type="button">&lt;</button>').prop('disabled', pag.pagina <= 1).click(function () { ir(pag.pagina - 1); }).appendTo(el);
    $('<span>').text(' página ' + pag.pagina + ' de ' + paginas + ' (' + pag.total + ') ').appendTo(el);
    $('<button type="button">&gt;</button>').prop('disabled', pag.pagina >= paginas).click(function () { ir(pag.pagina + 1); }).appendTo(el);
}

function json(texto) {
    if (texto == null || texto === '' || texto === 'null') { return null; }
    return JSON.parse(texto);
}
