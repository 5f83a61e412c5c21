/*
 * Runs in the background under the task manager. It opens a connection with the session given by
 * setSessao and queries the per-verba totals of the entity's homologated, non-cancelled
 * calculations within the form's competencia range. The result is stored as a CSV or PDF Arquivo,
 * which getArquivoTarefa hands back. setSessao must come before executaTarefaGerenciada, because
 * the session opens the connection and supplies the entity and the report folder. getParametros
 * describes the same choices as text.
 */
package es.solbetra.business.reports.financeiro.resumoverbas;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.report.TpFormatoExternoType;
import es.brucutu.front.ISessao;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.reports.RelatorioJasper;
import es.solbetra.controlador.relatorio.resumoverbas.FormularioRelatorioResumoVerbas;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpArquivoSaidaType;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The verbas summary (report rptResumoVerbas, or a CSV file) of the homologated calculations of a
 * range of competencias, built in the background.
 */
public class RelatorioResumoVerbasTarefa implements TarefaGerenciavelComConexao {

	private static final String NOME_REPORT = "rptResumoVerbas";

	private FormularioRelatorioResumoVerbas formulario;
	/**
	 * Set by setSessao and null until then; the connection in executaTarefaGerenciada needs it.
	 */
	private AuxSessionModel auxSession;
	/**
	 * Holds the result of the last run. It stays null when the run throws, for example when no
	 * verba matches.
	 */
	private Arquivo arquivo;

	public RelatorioResumoVerbasTarefa(FormularioRelatorioResumoVerbas formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		// try-with-resources closes the connection both on the normal path and when
		// ExceptionBusiness is thrown.
		try (Conexao conexao = new Conexao(auxSession)) {
			List<ResumoVerbasModelView> verbas = buscarVerbas(new DaoBase(conexao, auxSession));
			// An empty result aborts with a business message instead of producing an empty file.
			if (verbas.isEmpty()) {
				throw new ExceptionBusiness("Nenhum valor calculado encontrado para os parâmetros informados.");
			}
			// Only an explicit CSV choice gives CSV. Any other value, null included, goes to the
			// PDF branch.
			if (TpArquivoSaidaType.CSV.equals(formulario.getTipoArquivo())) {
				StringBuilder csv = new StringBuilder("Tipo;Código;Descrição;Quantidade de Pessoas;Valor\r\n");
				for (ResumoVerbasModelView verba : verbas) {
					// Fields are semicolon-separated, lines end in CRLF and the bytes are UTF-8.
					// toPlainString keeps values out of exponent form, so 1E+3 is written as 1000.
					csv.append(verba.getTipoVerba()).append(';').append(verba.getNrVerba()).append(';').append(verba.getNmVerba()).append(';')
							.append(verba.getQuantidadePessoas()).append(';').append(verba.getValor().toPlainString()).append("\r\n");
				}
				arquivo = new Arquivo("ResumoVerbas.csv", csv.toString().getBytes(StandardCharsets.UTF_8));
			} else {
				Map<String, Object> parametros = RelatorioJasper.parametrosDoCabecalho(auxSession, "RESUMO DE VERBAS");
				// Adds the period text to the shared header parameters under DSPERIODO.
				parametros.put("DSPERIODO", descricaoPeriodo());
				arquivo = new Arquivo("ResumoVerbas.pdf", RelatorioJasper.gerar(auxSession.getCaminhoDaPastaReports(), NOME_REPORT, parametros, verbas, TpFormatoExternoType.PDF));
			}
		}
	}

	@SuppressWarnings("unchecked")
	private List<ResumoVerbasModelView> buscarVerbas(DaoBase dao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT verba.nrVerba, verba.nmVerba, verba.tpVerba, COUNT(DISTINCT pessoaPublica.idPessoaPublica), SUM(item.valor) ");
		consulta.concatenar(" FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN item.verba verba ");
		consulta.concatenar(" JOIN item.calculo calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		// The competencia is encoded as year*100+month, so the bounds from
		// getCompetenciaComoUnicoInt must use the same form. Month 12 of a year gives year*100+12,
		// which is below year*100+101 for month 1 of the next year. BETWEEN includes both ends.
		consulta.concatenar(" AND (competencia.nrAnoCompetencia * 100 + competencia.nrMesCompetencia) BETWEEN :competenciaInicial AND :competenciaFinal ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("competenciaInicial", formulario.getCompetenciaInicial().getCompetenciaComoUnicoInt());
		consulta.adicionarParametro("competenciaFinal", formulario.getCompetenciaFinal().getCompetenciaComoUnicoInt());

		List<TpCalculoType> tiposCalculo = new ArrayList<TpCalculoType>();
		for (ItemSeletor item : selecionados(formulario.getSeletorCalculo())) {
			tiposCalculo.add(TpCalculoType.valueOf(item.getId()));
		}
		// An empty selection adds no clause, so every calculation type is counted and an empty IN
		// list is never sent.
		if (!tiposCalculo.isEmpty()) {
			consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
			consulta.adicionarParametro("tiposCalculo", tiposCalculo);
		}
		List<TipoPessoaPublicaType> tiposPessoa = new ArrayList<TipoPessoaPublicaType>();
		for (ItemSeletor item : selecionados(formulario.getSeletorTipoPessoaPublica())) {
			tiposPessoa.add(TipoPessoaPublicaType.valueOf(item.getId()));
		}
		// The same rule applies to person types: no selection means all of them.
		if (!tiposPessoa.isEmpty()) {
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:tiposPessoa) ");
			consulta.adicionarParametro("tiposPessoa", tiposPessoa);
		}
		if (formulario.getIdPrevidencia() != null) {
			consulta.concatenar(" AND pessoaPublica.previdencia.idPrevidencia = :idPrevidencia ");
			consulta.adicionarParametro("idPrevidencia", formulario.getIdPrevidencia());
		}
		if (formulario.getIdGrupoPessoaPublica() != null) {
			consulta.concatenar(" AND pessoaPublica.grupoPessoaPublicaModel.idGrupoPessoaPublica = :idGrupoPessoaPublica ");
			consulta.adicionarParametro("idGrupoPessoaPublica", formulario.getIdGrupoPessoaPublica());
		}
		consulta.concatenar(" GROUP BY verba.nrVerba, verba.nmVerba, verba.tpVerba ");
		consulta.concatenar(" ORDER BY verba.tpVerba, verba.nrVerba ");

		List<ResumoVerbasModelView> verbas = new ArrayList<ResumoVerbasModelView>();
		for (Object[] registro : (List<Object[]>) dao.buscar(consulta)) {
			// SUM yields null when there is nothing to sum, so null becomes zero. The count
			// arrives as a Long from COUNT.
			verbas.add(new ResumoVerbasModelView((Integer) registro[0], (String) registro[1], (es.solbetra.types.TpVerbaType) registro[2], (Long) registro[3],
					registro[4] == null ? BigDecimal.ZERO : (BigDecimal) registro[4]));
		}
		return verbas;
	}

	private static List<ItemSeletor> selecionados(SeletorGenerico seletor) {
		// A null selector or a null list gives a new empty list, so the loops and isEmpty checks
		// need no null test.
		return seletor == null || seletor.getSelecionados() == null ? new ArrayList<ItemSeletor>() : seletor.getSelecionados();
	}

	/**
	 * Shared by the PDF header and getParametros, so both show the same period text.
	 */
	private String descricaoPeriodo() {
		return "Competência: " + formulario.getCompetenciaInicial().porExtenso() + " a " + formulario.getCompetenciaFinal().porExtenso();
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.RELATORIO_RESUMO_VERBAS;
	}

	@Override
	public String getParametros() {
		// Writes the period first, then one line per selected calculation type and person type.
		// The previdencia and group filters are not listed.
		StringBuilder parametros = new StringBuilder(descricaoPeriodo());
		for (ItemSeletor item : selecionados(formulario.getSeletorCalculo())) {
			parametros.append("\nTipo de cálculo: ").append(item.getDescricao());
		}
		for (ItemSeletor item : selecionados(formulario.getSeletorTipoPessoaPublica())) {
			parametros.append("\nTipo de pessoa: ").append(item.getDescricao());
		}
		return parametros.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// No progress value is computed; null is returned on every call.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// The cast requires an AuxSessionModel; any other ISessao fails here with
		// ClassCastException.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
