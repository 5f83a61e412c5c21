/*
 * Form for the listing of redirections by matrícula, with Lombok accessors for the exercicio and
 * matrícula filters, the page and one selected redirection.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter

public class RedirecionamentoPorMatriculaListagemFormulario {

    private EsMensagens esMensagens = new EsMensagens();

    private Integer exercicio;
    private Integer matricula;

    private Paginacao<RedirecionamentoPorMatriculaModelView> paginacao;

    /**
     * A single model view held beside the page, not taken from it.
     */
    private RedirecionamentoPorMatriculaModelView redirecionamento;
}
