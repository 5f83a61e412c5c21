/*
 * Builds a CSV export with one row per calculation item for the session's entity in the month and
 * year chosen on the form. montarArquivo stores the session and form in fields, opens one Conexao
 * and runs buscarItensCalculo. It then turns each item into a registro through
 * montarRegistroPorItemCalculo, whose tratar helpers map verba data to short codes. The rows are
 * converted to bytes by ExportacaoAtuarialSisprevUtils.converterParaBytes, and a month with no
 * items yields null instead of a file.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevFormulario;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevRegistro;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevUtils;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpFormatoReferenciaType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpVerbaType;

import java.util.ArrayList;
import java.util.List;

public class ExportacaoAtuarialSisprevFinaceiro {
    private final String NOME_ARQUIVO = "FINANCEIRO_EX_";
    /**
     * Set by montarArquivo and read by buscarItensCalculo, so two calls running at once on one
     * instance would overwrite each other's session and form.
     */
    private ISessao sessao;
    private ExportacaoAtuarialSisprevFormulario formulario;

    public Arquivo montarArquivo(ISessao sessao, ExportacaoAtuarialSisprevFormulario formulario) {
        this.sessao = sessao;
        this.formulario = formulario;

        List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<>();

        // The rows are built inside this block, while the connection is still open.
        try (Conexao conexao = new Conexao(sessao)) {
            List<SrhItemCalculoModel> itensCalculo = buscarItensCalculo(conexao);

            for (SrhItemCalculoModel itemCalculo : itensCalculo) {
                registros.add(montarRegistroPorItemCalculo(itemCalculo));
            }
        }

        // Callers get null, not an empty CSV, when the query finds no items.
        if(registros.isEmpty()) {
            return null;
        }

        // The month and year are concatenated exactly as the form returns them, giving a name such
        // as FINANCEIRO_EX_<mes>_<ano>.CSV.
        return new Arquivo(NOME_ARQUIVO + formulario.getCompetencia().getMes() + "_" + formulario.getCompetencia().getAno() + ".CSV", ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
    }

    /**
     * The order of these calls fixes the CSV columns: person id, calculation year and month, verba
     * number and name, value, the two S/N flags, event code, reference code, resolved reference,
     * and calculation type value and description. Moving a call moves its column.
     */
    private ExportacaoAtuarialSisprevRegistro montarRegistroPorItemCalculo(SrhItemCalculoModel itemCalculo) {
        ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
        registro.adicionarCampo(itemCalculo.getCalculo().getPessoaPublica().getIdPessoaPublica());
        registro.adicionarCampo(itemCalculo.getCalculo().getCompetencia().getNrAnoCompetencia());
        registro.adicionarCampo(itemCalculo.getCalculo().getCompetencia().getNrMesCompetencia());
        registro.adicionarCampo(itemCalculo.getVerba().getNrVerba());
        registro.adicionarCampo(itemCalculo.getVerba().getNmVerba(),100);
        registro.adicionarCampo(itemCalculo.getValor());
        registro.adicionarCampo(tratarCompoeRemuneracaoDeContribuicao(itemCalculo.getVerba()),1);
        registro.adicionarCampo(tratarIncideIrrf(itemCalculo.getVerba()),1);
        registro.adicionarCampo(tratarTipoDeEvento(itemCalculo.getVerba().getTpVerba()),1);
        registro.adicionarCampo(tratarTipoReferencia(itemCalculo.getVerba().getTpFormatoReferencia()),1);
        registro.adicionarCampo(itemCalculo.getReferenciaResolvidaFormatada(),20);
        registro.adicionarCampo(itemCalculo.getCalculo().getTpCalculo().getValue());
        registro.adicionarCampo(itemCalculo.getCalculo().getTpCalculo().getDescription(),100);

        return registro;
    }

    /**
     * Returns S as soon as the verba has any one of the listed agrupadores, and N otherwise.
     */
    private String tratarIncideIrrf(SrhVerbaModel verba) {
        // Códigos de agrupadores que indicam incidência de IRRF
        if(verba.temAgrupador(208)
            || verba.temAgrupador(406)
            || verba.temAgrupador(510)
            || verba.temAgrupador(605)
            || verba.temAgrupador(625)
            || verba.temAgrupador(705)
            || verba.temAgrupador(725)
            || verba.temAgrupador(806)) {

            return "S";
        }

        return "N";
    }

    /**
     * Uses the same S/N rule as tratarIncideIrrf with its own list of agrupadores.
     */
    private String tratarCompoeRemuneracaoDeContribuicao(SrhVerbaModel verba) {
        // Códigos de agrupadores que compõem a remuneração de contribuição
        if(verba.temAgrupador(206)
            || verba.temAgrupador(404)
            || verba.temAgrupador(508)
            || verba.temAgrupador(603)
            || verba.temAgrupador(623)
            || verba.temAgrupador(703)
            || verba.temAgrupador(723)
            || verba.temAgrupador(804)) {

            return "S";
        }

        return "N";
    }

    /**
     * VALOR becomes V and PERCENTUAL becomes P, and any other format gives an empty field. A null
     * format throws NullPointerException at the switch.
     */
    private String tratarTipoReferencia(TpFormatoReferenciaType tpFormatoReferencia) {
        switch (tpFormatoReferencia) {
            case VALOR:
                return "V";
            case PERCENTUAL:
                return "P";
            default:
                return "";
        }
    }

    /**
     * VANTAGEM becomes C and DESCONTO becomes D. buscarItensCalculo selects only these two verba
     * types, so its rows never reach the empty default.
     */
    private String tratarTipoDeEvento(TpVerbaType tpVerba) {
        switch (tpVerba) {
            case VANTAGEM:
                return "C";
            case DESCONTO:
                return "D";
            default:
                return "";
        }
    }

    /**
     * Selects items of non-cancelled executions for the session entity and the form's month and
     * year. It keeps only VANTAGEM and DESCONTO verbas of people whose previdencia is RPPS, and
     * fetch-joins verba and calculo with each item.
     */
    private List<SrhItemCalculoModel> buscarItensCalculo(Conexao conexao) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoModel.class);
        consulta.concatenar(" SELECT itemCalculo ");
        consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
        consulta.concatenar(" JOIN FETCH itemCalculo.verba verba ");
        consulta.concatenar(" JOIN FETCH itemCalculo.calculo calculo ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
        consulta.concatenar(" WHERE competencia.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
        consulta.adicionarParametro("codEntidade", sessao.getCodEntidade());
        consulta.adicionarParametro("mes", formulario.getCompetencia().getMes());
        consulta.adicionarParametro("ano", formulario.getCompetencia().getAno());
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND verba.tpVerba IN (:vantagem, :desconto) ");
        consulta.adicionarParametro("vantagem", TpVerbaType.VANTAGEM);
        consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
        consulta.concatenar(" AND previdencia.tpPrevidencia = :tpPrevidenciaPropria ");
        consulta.adicionarParametro("tpPrevidenciaPropria", TpPrevidenciaType.RPPS);
        // The form's person-type filter is appended as-is after the other conditions, so it must
        // be a fragment that continues this WHERE clause.
        consulta.concatenar(formulario.obterFiltroTodosTiposPessoaPublicaSelecionados());

        return conexao.buscar(consulta);
    }
}
