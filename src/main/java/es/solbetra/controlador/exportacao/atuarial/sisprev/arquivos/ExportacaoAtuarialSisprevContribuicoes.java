/*
 * Builds the monthly contributions CSV for the actuarial export: one record per non-cancelled
 * MENSAL cálculo of an RPPS pessoa pública in the session's entity and competência. Each record
 * holds four sums taken from that cálculo's previdência items, plus the entity's CNPJ and name.
 * montarArquivo stores the session, competência and filter in fields that buscarCalculos reads, so
 * each call overwrites that state and one instance should not serve two calls at once. All
 * cálculos are loaded first, then the items of each one in turn, and null is returned when nothing
 * matched.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevRegistro;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevUtils;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoBasePrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ExportacaoAtuarialSisprevContribuicoes
{

    private final String NOME_ARQUIVO = "CONTRIBUICOES_MENSAL_EX_";
    private ISessao sessao;
    private Competencia competencia;
    private ConsultaComParametros filtroPorTipoPessoaPublica;
    private String nomeEntidade;
    private String cnpjEntidade;

    public Arquivo montarArquivo(ISessao sessao, Competencia competencia, ConsultaComParametros filtroPorTipoPessoaPublica, String prefixo)
    {
        this.sessao = sessao;
        this.competencia = competencia;
        this.filtroPorTipoPessoaPublica = filtroPorTipoPessoaPublica;

        // A first short-lived connection reads only the entity name and CNPJ, which are kept in
        // fields because every record repeats them.
        try (Conexao conexao = new Conexao(sessao);)
        {
            EntidadeModel entidade = (EntidadeModel) conexao.buscar(EntidadeModel.class, sessao.getCodEntidade());
            this.nomeEntidade = entidade.getNome();
            this.cnpjEntidade = entidade.getCnpj();
        }

        List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
        try (Conexao conexao = new Conexao(sessao);)
        {
            // One item query runs per cálculo, so a month with N cálculos costs N+1 queries on
            // this connection.
            List<SrhCalculoModel> calculos = buscarCalculos(conexao);

            for (SrhCalculoModel calculo : calculos)
            {
                List<SrhItemCalculoModel> itensCalculo = buscarItensCalculo(conexao, calculo.getIdCalculo());
                registros.add(montarRegistroPorCalculo(calculo, itensCalculo));
            }
        }

        // An empty result returns null instead of a file with no rows.
        if (registros.isEmpty())
        {
            return null;
        }

        // The name is prefixo, an underscore, CONTRIBUICOES_MENSAL_EX_, then mes, an underscore,
        // ano and .CSV; converterParaBytes turns the records into the file content.
        return new Arquivo(prefixo + "_" + NOME_ARQUIVO + competencia.getMes() + "_" + competencia.getAno() + ".CSV", ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
    }

    private ExportacaoAtuarialSisprevRegistro montarRegistroPorCalculo(SrhCalculoModel calculo, List<SrhItemCalculoModel> itensCalculo)
    {
        // Field order sets the CSV column order: pessoa pública id, ano, mes, base, insured
        // deduction, employer share, special employer share, CNPJ, entity name capped at 100, then
        // the cálculo type's value and its description capped at 100.
        ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();

        registro.adicionarCampo(calculo.getPessoaPublica().getIdPessoaPublica());
        registro.adicionarCampo(calculo.getCompetencia().getNrAnoCompetencia());
        registro.adicionarCampo(calculo.getCompetencia().getNrMesCompetencia());
        registro.adicionarCampo(tratarBasePrevidenciaPropria(itensCalculo));
        registro.adicionarCampo(tratarDescontoSeguradoPrevidenciaPropria(itensCalculo));
        registro.adicionarCampo(tratarDescontoPatronalPrevidenciaPropria(itensCalculo));
        registro.adicionarCampo(tratarDescontoPatronalEspecialPrevidenciaPropria(itensCalculo));

        registro.adicionarCampoNumerico(cnpjEntidade);
        registro.adicionarCampo(nomeEntidade, 100);

        registro.adicionarCampo(calculo.getTpCalculo().getValue());
        registro.adicionarCampo(calculo.getTpCalculo().getDescription(), 100);

        return registro;
    }

    /**
     * Adds the value of every patronal previdência item whose patronal type is PRINCIPAL or
     * RATFAP. With items PRINCIPAL 100, RATFAP 20 and COMPLEMENTAR 5 the result is 120, and the 5
     * goes to the special total instead; with no match the result is zero.
     */
    private BigDecimal tratarDescontoPatronalPrevidenciaPropria(List<SrhItemCalculoModel> itensCalculo)
    {
        BigDecimal total = BigDecimal.ZERO;

        for (SrhItemCalculoModel item : itensCalculo)
        {
            if (item.getVerba().isPatronal()
                    && TpCodigoSistemaType.PREVIDENCIA.equals(item.getVerba().getTipoLancamento())
                    && (TpCodigoTipoPatronalPrevidenciaType.PRINCIPAL.equals(item.getVerba().getTipoPatronalPrevidencia())
                            || TpCodigoTipoPatronalPrevidenciaType.RATFAP.equals(item.getVerba().getTipoPatronalPrevidencia()))
            )
            {
                total = total.add(item.getValor());
            }
        }

        return total;
    }

    /**
     * Counterpart of the employer sum for COMPLEMENTAR and TAXAADM items, so each patronal
     * previdência item lands in at most one of the two columns; with the items above this returns
     * 5.
     */
    private BigDecimal tratarDescontoPatronalEspecialPrevidenciaPropria(List<SrhItemCalculoModel> itensCalculo)
    {
        BigDecimal total = BigDecimal.ZERO;

        for (SrhItemCalculoModel item : itensCalculo)
        {
            if (item.getVerba().isPatronal()
                    && TpCodigoSistemaType.PREVIDENCIA.equals(item.getVerba().getTipoLancamento())
                    && (TpCodigoTipoPatronalPrevidenciaType.COMPLEMENTAR.equals(item.getVerba().getTipoPatronalPrevidencia())
                            || TpCodigoTipoPatronalPrevidenciaType.TAXAADM.equals(item.getVerba().getTipoPatronalPrevidencia()))
            )
            {
                total = total.add(item.getValor());
            }
        }

        return total;
    }

    /**
     * Adds every desconto item whose verba has the previdência launch type; unlike the patronal
     * sums, no subtype is checked.
     */
    private BigDecimal tratarDescontoSeguradoPrevidenciaPropria(List<SrhItemCalculoModel> itensCalculo)
    {
        BigDecimal total = BigDecimal.ZERO;

        for (SrhItemCalculoModel item : itensCalculo)
        {
            if (item.getVerba().isDesconto()
                    && TpCodigoSistemaType.PREVIDENCIA.equals(item.getVerba().getTipoLancamento())
            )
            {
                total = total.add(item.getValor());
            }
        }

        return total;
    }

    /**
     * Counts only previdência base items whose base type is BRUTA, so base items of other types
     * are left out, and a cálculo with none gives zero.
     */
    private BigDecimal tratarBasePrevidenciaPropria(List<SrhItemCalculoModel> itensCalculo)
    {
        BigDecimal total = BigDecimal.ZERO;

        for (SrhItemCalculoModel item : itensCalculo)
        {
            if (item.getVerba().isBaseCalculo()
                    && TpCodigoSistemaType.PREVIDENCIA.equals(item.getVerba().getTipoLancamento())
                    && TpCodigoTipoBasePrevidenciaType.BRUTA.equals(item.getVerba().getTipoBasePrevidencia())
            )
            {
                total = total.add(item.getValor());
            }
        }

        return total;
    }

    private List<SrhCalculoModel> buscarCalculos(Conexao conexao)
    {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
        consulta.concatenar(" SELECT calculo ");
        consulta.concatenar(" FROM SrhCalculoModel calculo ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" WHERE competencia.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
        consulta.adicionarParametro("codEntidade", sessao.getCodEntidade());
        consulta.adicionarParametro("mes", competencia.getMes());
        consulta.adicionarParametro("ano", competencia.getAno());

        // Cálculos from a cancelled execução are dropped, and so are non-MENSAL cálculo types and
        // pessoas públicas outside RPPS.
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");

        consulta.concatenar(" AND calculo.tpCalculo = :mensal ");
        consulta.adicionarParametro("mensal", TpCalculoType.MENSAL);

        consulta.concatenar(" AND previdencia.tpPrevidencia = :tpPrevidenciaPropria ");
        consulta.adicionarParametro("tpPrevidenciaPropria", TpPrevidenciaType.RPPS);

        // The caller's filter is appended after all fixed conditions, so its text continues this
        // WHERE clause.
        consulta.concatenar(filtroPorTipoPessoaPublica);
        return conexao.buscar(consulta);
    }

    private List<SrhItemCalculoModel> buscarItensCalculo(Conexao conexao, Integer idCalculo)
    {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoModel.class);
        consulta.concatenar(" SELECT itemCalculo ");
        consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
        // JOIN FETCH loads each item's verba in the same query, because all four sums call
        // getVerba on every item.
        consulta.concatenar(" JOIN FETCH itemCalculo.verba verba ");
        consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
        consulta.concatenar(" WHERE calculo.idCalculo = :idCalculo ");
        consulta.adicionarParametro("idCalculo", idCalculo);
        // Only desconto, patronal and base cálculo verbas are loaded, so items of any other verba
        // kind never reach the sums.
        consulta.concatenar(" AND verba.tpVerba IN (:desconto, :patronal, :baseCalculo) ");
        consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
        consulta.adicionarParametro("patronal", TpVerbaType.PATRONAL);
        consulta.adicionarParametro("baseCalculo", TpVerbaType.BASE_CALCULO);

        return conexao.buscar(consulta);
    }

}
