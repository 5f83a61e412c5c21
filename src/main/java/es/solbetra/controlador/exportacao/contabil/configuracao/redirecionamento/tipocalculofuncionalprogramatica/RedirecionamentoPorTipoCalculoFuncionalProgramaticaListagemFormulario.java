/*
 * Form for the listing of redirections by calculation type and functional-programmatic
 * classification. Lombok generates accessors for each field, holding the exercicio, a
 * TpCalculoType filter, the results page and the classification filters. The only hand-written
 * member supplies the calculation-type options for a select input.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculofuncionalprogramatica;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.types.TpCalculoType;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter

public class RedirecionamentoPorTipoCalculoFuncionalProgramaticaListagemFormulario {

    private EsMensagens esMensagens = new EsMensagens();

    private Integer exercicio;

    private TpCalculoType filtroPorTpCalculo;

    /**
     * No initializer, so it stays null until set.
     */
    private Paginacao<RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView> paginacao;

    // filtro funcional programatica
    private Integer idUnidade;
    /**
     * Each code is paired with its own exercicio field, independent of the listing's exercicio.
     */
    private Integer codFuncao;
    private Integer exercicioFuncao;
    private Integer codSubFuncao;
    private Integer exercicioSubFuncao;
    private Integer idPpaPrograma;
    private Integer idProjetoAtividade;
    private String nomeProjetoAtividade;
    private String identificaoProjetoAtividade;
    /**
     * Has no backing field, so Lombok adds no setter for it. Each call asks TpCalculoType to build
     * a fresh option list, and nothing is cached on the form.
     */
    public List<OpcaoParaSelect> getListTiposDeCalculo() {
        return TpCalculoType.montarOpcoesTiposCalculo();
    }
}
