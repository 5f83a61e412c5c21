/*
 * Holds the state of the listing screen for redirections by natureza despesa and
 * functional-programmatic classification: filters, the exercicio, one page of model views and a
 * message container. Lombok generates a getter and setter for every field, so a controller or view
 * binds each value directly.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.naturezadespesafuncionalprogramatica;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter

public class RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaListagemFormulario {

    /**
     * Created with the form, so it starts non-null, though its setter can still replace it.
     */
    private EsMensagens esMensagens = new EsMensagens();

    private Long filtroNaturezaDespesa;

    private Integer exercicio;

    private Paginacao<RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView> paginacao;

    // filtro funcional programatica
    private Integer idUnidade;
    /**
     * Função and subfunção codes each carry their own exercicio field, separate from the listing's
     * exercicio.
     */
    private Integer codFuncao;
    private Integer exercicioFuncao;
    private Integer codSubFuncao;
    private Integer exercicioSubFuncao;
    private Integer idPpaPrograma;
    private Integer idProjetoAtividade;
    private String nomeProjetoAtividade;
    private String identificaoProjetoAtividade;
}
