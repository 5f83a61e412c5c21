/*
 * Builds a monthly CSV with one row per group of calculations for the session's entity in the
 * month and year chosen on the form. montarArquivo first reads the entity's name and CNPJ into
 * fields over one connection. Over a second connection it loads the calculations, removes repeats
 * with unificarCalculos and merges them with agrupar. montarRegistro turns each group into a row
 * that also carries the stored entity data and the form's month and year. When there are no
 * groups, the method returns null instead of a file.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevFormulario;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevRegistro;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevUtils;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpPrevidenciaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ExportacaoAtuarialSisprevGuiaPrevidencia {
    private final String NOME_ARQUIVO = "GRCP_MENSAL_EX_";
    /**
     * buscarCalculos reads sessao and formulario, and montarRegistro reads nomeEntidade and
     * cnpjEntidade, so montarArquivo must set all four before either runs.
     */
    private ISessao sessao;
    private ExportacaoAtuarialSisprevFormulario formulario;
    private String nomeEntidade;
    private String cnpjEntidade;

    public Arquivo montarArquivo(ISessao sessao, ExportacaoAtuarialSisprevFormulario formulario) {
        this.sessao = sessao;
        this.formulario = formulario;

        try (Conexao conexao = new Conexao(sessao)) {
            EntidadeModel entidade = conexao.buscar(EntidadeModel.class, sessao.getCodEntidade());
            this.nomeEntidade = entidade.getNome();
            this.cnpjEntidade = entidade.getCnpj();
        }

        List<ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador> agrupados = null;

        try (Conexao conexao = new Conexao(sessao)) {
            List<SrhCalculoModel> calculos = buscarCalculos(conexao);
            calculos = unificarCalculos(calculos);
            agrupados = agrupar(calculos);
        }

        List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<>();
        // An exception in either try block leaves montarArquivo, so agrupados is never null by the
        // time this loop runs.
        for (ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador agrupado : agrupados) {
            registros.add(montarRegistro(agrupado));
        }

        if(registros.isEmpty()) {
            return null;
        }

        // The name follows the same pattern as the financial export,
        // GRCP_MENSAL_EX_<mes>_<ano>.CSV.
        return new Arquivo(NOME_ARQUIVO + formulario.getCompetencia().getMes() + "_" + formulario.getCompetencia().getAno() + ".CSV", ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
    }

    /**
     * The fetch join on calculo.itens can return the same calculation once for each of its items.
     * Copying through a HashSet keeps one calculation per equals match, and the query's order is
     * lost.
     */
    private List<SrhCalculoModel> unificarCalculos(List<SrhCalculoModel> calculos) {
        return new ArrayList<>(new HashSet<>(calculos));
    }

    /**
     * Merges calculations whose agrupadores are equal; the agrupador itself is the map key, so
     * groups are told apart by equals and not by the hash code alone.
     */
    private List<ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador> agrupar(List<SrhCalculoModel> calculos) {
        Map<ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador, ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador> agrupadosMap = new HashMap<>();

        for (SrhCalculoModel calculo : calculos) {
            ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador novo = new ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador(calculo);

            // The key is a fresh agrupador for each calculation, so its equals and hashCode must
            // depend only on the grouping fields and not on the totals.
            ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador registroNoMap = agrupadosMap.get(novo);
            if (registroNoMap == null) {
                agrupadosMap.put(novo, novo);
            } else {
                registroNoMap.agruparCom(novo);
            }
        }

        // HashMap iteration order is unspecified, so the groups, and therefore the CSV rows, come
        // out in no fixed order.
        return new ArrayList<>(agrupadosMap.values());
    }

    /**
     * Columns are the entity CNPJ as a numeric field, the entity name, an empty field, the group's
     * previdencia id, the calculation type value and description, the form's year and month, the
     * four contribution totals and the group's count of public persons.
     */
    private ExportacaoAtuarialSisprevRegistro montarRegistro(ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador agrupado) {
        ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();

        registro.adicionarCampoNumerico(cnpjEntidade);
        registro.adicionarCampo(nomeEntidade, 100);
        registro.adicionarCampo("", 100);
        registro.adicionarCampo(agrupado.getIdPrevidencia());
        registro.adicionarCampo(agrupado.getTpCalculo().getValue());
        registro.adicionarCampo(agrupado.getTpCalculo().getDescription(), 100);
        // The year and month come from the form, not from the grouped calculations, and the query
        // limits the calculations to that same month and year.
        registro.adicionarCampo(formulario.getCompetencia().getAno());
        registro.adicionarCampo(formulario.getCompetencia().getMes());
        registro.adicionarCampo(agrupado.getTotalBaseContribuicao());
        registro.adicionarCampo(agrupado.getTotalContribuicaoSegurado());
        registro.adicionarCampo(agrupado.getTotalContribuicaoPatronal());
        registro.adicionarCampo(agrupado.getTotalContribuicaoPatronalEspecial());
        registro.adicionarCampo(agrupado.getQuantidadeTotalDePessoasPublicas());

        return registro;
    }

    /**
     * Loads non-cancelled calculations for the session entity and the form's month and year whose
     * own previdencia is RPPS, with their items and each item's verba. Unlike the financial
     * export, no verba type is filtered, and previdencia is joined from the calculation rather
     * than the person.
     */
    private List<SrhCalculoModel> buscarCalculos(Conexao conexao) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
        consulta.concatenar(" SELECT calculo ");
        consulta.concatenar(" FROM SrhCalculoModel calculo ");
        consulta.concatenar(" JOIN FETCH calculo.itens itemCalculo ");
        consulta.concatenar(" JOIN FETCH itemCalculo.verba verba ");
        consulta.concatenar(" JOIN calculo.previdencia previdencia ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        consulta.concatenar(" WHERE competencia.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
        consulta.adicionarParametro("codEntidade", sessao.getCodEntidade());
        consulta.adicionarParametro("mes", formulario.getCompetencia().getMes());
        consulta.adicionarParametro("ano", formulario.getCompetencia().getAno());
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND previdencia.tpPrevidencia = :tpPrevidenciaPropria ");
        consulta.adicionarParametro("tpPrevidenciaPropria", TpPrevidenciaType.RPPS);
        // The form's fragment is appended as-is, so it must continue this WHERE clause.
        consulta.concatenar(formulario.obterFiltroTodosTiposPessoaPublicaSelecionados());

        return conexao.buscar(consulta);
    }
}
