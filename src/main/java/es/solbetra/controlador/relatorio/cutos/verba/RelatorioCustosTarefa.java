/*
 * Builds the cost CSV as a managed task: setSessao must run before executaTarefaGerenciada,
 * because the session feeds the verba configuration lookup, the connection and the entidade
 * filter. The task first maps each configured verba number to its groups, then queries matching
 * calculation items and drops those outside the lotação filters. It sums each remaining item into
 * one LinhaCusto per matrícula inside one section per grouping key, using sorted maps. It then
 * writes the parameter header and one table per section, and stores the result in arquivo for
 * getArquivoTarefa.
 */
package es.solbetra.controlador.relatorio.cutos.verba;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.business.reports.custos.VerbaRelatorioCustosBO;
import es.solbetra.model.SrhVerbaRelatorioCustosModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpAgrupadorRelatorioProvisaoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaRelatorioCustosType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Relatório de custos (CSV) da competência: por servidor, a soma dos itens de cálculo homologados
 * (exceto provisão) das verbas configuradas em cada grupo — remuneração, patronal previdência,
 * patronal FGTS, patronal plano de saúde, 13º e férias — e o custo total. Verbas de desconto
 * entram subtraindo. Filtra por matrícula, unidade, local e órgão; com agrupador, uma seção por
 * local, unidade ou órgão. O cabeçalho traz os parâmetros escolhidos.
 */
public class RelatorioCustosTarefa implements TarefaGerenciavelComConexao {

	/**
	 * CRLF ends every CSV line, including the header lines and the blank separator lines.
	 */
	private static final String FIM_LINHA = "\r\n";
	/**
	 * Fixes both the column order and which groups appear in the output. A verba configured under
	 * a type absent from this array is still summed into LinhaCusto, but it gets no column and no
	 * share of the total cost.
	 */
	private static final TpVerbaRelatorioCustosType[] GRUPOS = { TpVerbaRelatorioCustosType.TOTAL_REMUNERACAO, TpVerbaRelatorioCustosType.PATRONAL_PREVIDENCIA,
			TpVerbaRelatorioCustosType.PATRONAL_FGTS, TpVerbaRelatorioCustosType.PATRONAL_PLANO_SAUDE, TpVerbaRelatorioCustosType.DECIMO_TERCEIRO_SALÁRIO,
			TpVerbaRelatorioCustosType.FERIAS };

	private FormularioRelatorioCustos formulario;
	/**
	 * Header text written at the top of the file and also returned by getParametros.
	 */
	private String parametrosSelecionados;
	/**
	 * Null until setSessao runs; every database access in this class depends on it.
	 */
	private AuxSessionModel auxSession;
	/**
	 * Stays null until executaTarefaGerenciada finishes; it is also left null when that method
	 * throws.
	 */
	private Arquivo arquivo;

	public RelatorioCustosTarefa(FormularioRelatorioCustos formularioRelatorioCustos, String texto) {
		this.formulario = formularioRelatorioCustos;
		this.parametrosSelecionados = texto;
	}

	@Override
	public void executaTarefaGerenciada() {
		// LinkedHashMap keeps the configuration order of verba numbers. A number maps to every
		// group it is configured in, so one item can feed several columns.
		Map<Integer, List<TpVerbaRelatorioCustosType>> gruposPorNrVerba = new LinkedHashMap<Integer, List<TpVerbaRelatorioCustosType>>();
		for (SrhVerbaRelatorioCustosModel configurada : new VerbaRelatorioCustosBO(auxSession).obterListaVerbaRelatorioCustosModel()) {
			// Configuration rows that lack a verba or a group are skipped rather than rejected.
			if (configurada.getVerba() != null && configurada.getTipoVerbaRelatorioCustos() != null) {
				gruposPorNrVerba.computeIfAbsent(configurada.getVerba().getNrVerba(), n -> new ArrayList<TpVerbaRelatorioCustosType>()).add(configurada.getTipoVerbaRelatorioCustos());
			}
		}
		// Fails before any connection is opened when no usable configuration exists.
		if (gruposPorNrVerba.isEmpty()) {
			throw new InconsistenciasException("Não há nenhuma Verba configurada");
		}

		// Both TreeMaps sort ascending: sections by key, with key 0 first, and rows within a
		// section by matrícula.
		Map<Integer, Map<Integer, LinhaCusto>> secoes = new TreeMap<Integer, Map<Integer, LinhaCusto>>();
		Map<Integer, String> descricaoSecoes = new TreeMap<Integer, String>();
		// Try-with-resources closes the connection once the item loop ends. Every lazy association
		// used for filtering, such as localExercicio, is read inside this block.
		try (Conexao conexao = new Conexao(auxSession)) {
			for (SrhItemCalculoModel item : buscarItens(conexao, new ArrayList<Integer>(gruposPorNrVerba.keySet()))) {
				SrhPessoaPublicaModel pessoaPublica = item.getCalculo().getPessoaPublica();
				// Matrícula is filtered in the query, but local, órgão and unidade are filtered
				// here in memory.
				if (!atendeFiltrosDeLotacao(pessoaPublica.getLocalExercicio())) {
					continue;
				}
				Integer chaveSecao = chaveAgrupador(pessoaPublica.getLocalExercicio());
				// The first item seen for a key supplies the section title; later items with the
				// same key do not change it.
				descricaoSecoes.putIfAbsent(chaveSecao, descricaoAgrupador(pessoaPublica.getLocalExercicio()));
				LinhaCusto linha = secoes.computeIfAbsent(chaveSecao, c -> new TreeMap<Integer, LinhaCusto>()).computeIfAbsent(pessoaPublica.getMatricula(),
						m -> new LinhaCusto(pessoaPublica));
				// A null value counts as zero. Desconto verbas subtract, so a 1000 provento and a
				// 150 desconto in the same group give 850 in that column.
				BigDecimal valor = item.getValor() == null ? BigDecimal.ZERO : item.getValor();
				if (TpVerbaType.DESCONTO.equals(item.getVerba().getTpVerba())) {
					valor = valor.negate();
				}
				// The lookup cannot miss, because the query only returns verbas whose numbers are
				// keys of this map.
				for (TpVerbaRelatorioCustosType grupo : gruposPorNrVerba.get(item.getVerba().getNrVerba())) {
					linha.somar(grupo, valor);
				}
			}
		}
		// Raised when the query found nothing or the lotação filters removed every item.
		if (secoes.isEmpty()) {
			throw new InconsistenciasException("Não há cálculos homologados com as verbas configuradas para os parâmetros informados.");
		}

		StringBuilder conteudo = new StringBuilder();
		// Each line of the parameter text becomes one CSV line. Semicolons become commas so that
		// each line stays in the first cell.
		for (String linhaParametro : TreatNull.getString(parametrosSelecionados).split("\n")) {
			conteudo.append(linhaParametro.replace(';', ',')).append(FIM_LINHA);
		}
		conteudo.append(FIM_LINHA);
		for (Map.Entry<Integer, Map<Integer, LinhaCusto>> secao : secoes.entrySet()) {
			// The title line is "description:;value", putting the agrupador label and the section
			// name in two cells. Without an agrupador every row has key 0, so there is one table
			// with no title.
			if (formulario.getTipoAgrupador() != null) {
				conteudo.append(formulario.getTipoAgrupador().getDescricao()).append(":;").append(descricaoSecoes.get(secao.getKey())).append(FIM_LINHA);
			}
			conteudo.append(montarTabela(secao.getValue().values())).append(FIM_LINHA);
		}
		// The file name carries the current date as dd_MM_yyyy, and the content is encoded as
		// UTF-8 bytes.
		arquivo = new Arquivo("Relatorio_Custos_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".csv", conteudo.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Fetch joins load verba, calculo, pessoaPublica and pessoaFisica with each item.
	 * Preconditions: year and month set on the form, and a session present for codEntidade.
	 */
	@SuppressWarnings("unchecked")
	private List<SrhItemCalculoModel> buscarItens(Conexao conexao, List<Integer> nrVerbas) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoModel.class);
		consulta.concatenar(" SELECT item FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN FETCH item.verba verba ");
		consulta.concatenar(" JOIN FETCH item.calculo calculo ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		// Keeps only non-provision calculations that are homologated and whose execution has no
		// cancellation date.
		consulta.concatenar(" AND calculo.tpCalculo <> :provisao ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND verba.nrVerba IN (:nrVerbas) ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("ano", formulario.getAnoSelecionado());
		consulta.adicionarParametro("mes", formulario.getMesSelecionado().getValue());
		consulta.adicionarParametro("provisao", TpCalculoType.PROVISAO);
		consulta.adicionarParametro("nrVerbas", nrVerbas);
		// Optional exact-matrícula filter, appended after the fixed conditions and before ORDER
		// BY.
		if (formulario.getMatricula() != null) {
			consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
			consulta.adicionarParametro("matricula", formulario.getMatricula());
		}
		// Only the query's own order; the final row order comes from the TreeMaps in the caller.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, verba.nrVerba ");
		return conexao.buscar(consulta);
	}

	/**
	 * Unidade no formato "OO.UUU" (órgão com dois dígitos), local e órgão pelo código.
	 */
	private boolean atendeFiltrosDeLotacao(Scp55LocalExercicioModel localExercicio) {
		// With no filter set, everyone passes, even without a lotação; with any filter set, a
		// missing lotação excludes the person. The active filters combine with AND.
		boolean filtraUnidade = !TreatNull.getString(formulario.getIdentificadorUnidade()).isEmpty();
		if (!filtraUnidade && formulario.getCodLocal() == null && formulario.getCodOrgao() == null) {
			return true;
		}
		if (localExercicio == null) {
			return false;
		}
		if (formulario.getCodLocal() != null
				&& (localExercicio.getLocal() == null || !formulario.getCodLocal().equals(localExercicio.getLocal().getPk().getCodLocal()))) {
			return false;
		}
		if (formulario.getCodOrgao() != null && !formulario.getCodOrgao().equals(codOrgao(localExercicio))) {
			return false;
		}
		if (filtraUnidade) {
			// A unidade value too short for these substrings, or with non-digit parts, throws here
			// and aborts the task.
			Integer orgaoFiltro = Integer.valueOf(formulario.getIdentificadorUnidade().substring(0, 2));
			Integer unidadeFiltro = Integer.valueOf(formulario.getIdentificadorUnidade().substring(3));
			if (localExercicio.getUnidade() == null || !unidadeFiltro.equals(localExercicio.getUnidade().getCodUnidade())
					|| !orgaoFiltro.equals(codOrgao(localExercicio))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Takes the lotação's own órgão first, then the órgão of its unidade, and returns null when
	 * neither exists.
	 */
	private Integer codOrgao(Scp55LocalExercicioModel localExercicio) {
		if (localExercicio.getOrgao() != null) {
			return localExercicio.getOrgao().getCodOrgao();
		}
		if (localExercicio.getUnidade() != null && localExercicio.getUnidade().getOrgao() != null) {
			return localExercicio.getUnidade().getOrgao().getCodOrgao();
		}
		return null;
	}

	/**
	 * Sem agrupador todos ficam na seção 0; sem lotação no nível escolhido, também.
	 */
	private Integer chaveAgrupador(Scp55LocalExercicioModel localExercicio) {
		TpAgrupadorRelatorioProvisaoType agrupador = formulario.getTipoAgrupador();
		if (agrupador == null || localExercicio == null) {
			return 0;
		}
		if (TpAgrupadorRelatorioProvisaoType.LOCAL.equals(agrupador) && localExercicio.getLocal() != null) {
			return localExercicio.getLocal().getPk().getCodLocal();
		}
		if (TpAgrupadorRelatorioProvisaoType.UNIDADE.equals(agrupador) && localExercicio.getUnidade() != null) {
			Integer orgaoUnidade = codOrgao(localExercicio);
			// Packs órgão and unidade into one key: órgão 3 with unidade 125 gives 3125, and a
			// missing órgão gives 125.
			return (orgaoUnidade == null ? 0 : orgaoUnidade) * 1000 + localExercicio.getUnidade().getCodUnidade();
		}
		if (TpAgrupadorRelatorioProvisaoType.ORGAO.equals(agrupador)) {
			Integer orgao = codOrgao(localExercicio);
			return orgao == null ? 0 : orgao;
		}
		return 0;
	}

	/**
	 * Follows the same branches as chaveAgrupador and returns "" where that method returns 0. The
	 * UNIDADE title shows only the unidade code and name, not the órgão.
	 */
	private String descricaoAgrupador(Scp55LocalExercicioModel localExercicio) {
		TpAgrupadorRelatorioProvisaoType agrupador = formulario.getTipoAgrupador();
		if (agrupador == null || localExercicio == null) {
			return "";
		}
		if (TpAgrupadorRelatorioProvisaoType.LOCAL.equals(agrupador) && localExercicio.getLocal() != null) {
			return localExercicio.getLocal().getPk().getCodLocal() + " - " + localExercicio.getLocal().getNome();
		}
		if (TpAgrupadorRelatorioProvisaoType.UNIDADE.equals(agrupador) && localExercicio.getUnidade() != null) {
			return localExercicio.getUnidade().getCodUnidade() + " - " + localExercicio.getUnidade().getNome();
		}
		if (TpAgrupadorRelatorioProvisaoType.ORGAO.equals(agrupador)) {
			if (localExercicio.getOrgao() != null) {
				return localExercicio.getOrgao().getCodOrgao() + " - " + localExercicio.getOrgao().getNome();
			}
			if (localExercicio.getUnidade() != null && localExercicio.getUnidade().getOrgao() != null) {
				return localExercicio.getUnidade().getOrgao().getCodOrgao() + " - " + localExercicio.getUnidade().getOrgao().getNome();
			}
		}
		return "";
	}

	/**
	 * Produces the header, one row per LinhaCusto in the order given, and a totals row. A row's
	 * total cost is the sum of its GRUPOS values, and the grand total is the sum of the row costs.
	 */
	private String montarTabela(Iterable<LinhaCusto> linhas) {
		StringBuilder tabela = new StringBuilder("Matrícula;Nome");
		for (TpVerbaRelatorioCustosType grupo : GRUPOS) {
			tabela.append(';').append(grupo.getDescription());
		}
		tabela.append(";Custo total").append(FIM_LINHA);
		Map<TpVerbaRelatorioCustosType, BigDecimal> totais = new EnumMap<TpVerbaRelatorioCustosType, BigDecimal>(TpVerbaRelatorioCustosType.class);
		BigDecimal totalGeral = BigDecimal.ZERO;
		for (LinhaCusto linha : linhas) {
			// Semicolons in the name become commas so that the column layout holds.
			tabela.append(linha.matricula).append(';').append(TreatNull.getString(linha.nome).replace(';', ','));
			BigDecimal custo = BigDecimal.ZERO;
			for (TpVerbaRelatorioCustosType grupo : GRUPOS) {
				BigDecimal valor = linha.valor(grupo);
				tabela.append(';').append(formatar(valor));
				totais.merge(grupo, valor, BigDecimal::add);
				custo = custo.add(valor);
			}
			totalGeral = totalGeral.add(custo);
			tabela.append(';').append(formatar(custo)).append(FIM_LINHA);
		}
		// "Total" fills the Matrícula column, and the extra separator leaves the Nome cell empty.
		tabela.append("Total;");
		for (TpVerbaRelatorioCustosType grupo : GRUPOS) {
			// getOrDefault gives 0,00 for every group when no rows were passed.
			tabela.append(';').append(formatar(totais.getOrDefault(grupo, BigDecimal.ZERO)));
		}
		tabela.append(';').append(formatar(totalGeral)).append(FIM_LINHA);
		return tabela.toString();
	}

	private static String formatar(BigDecimal valor) {
		// Two decimals, HALF_UP, no exponent, comma as decimal mark: 1234.5 gives "1234,50", 2.345
		// gives "2,35" and -0.005 gives "-0,01".
		return valor.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().replace('.', ',');
	}

	/**
	 * One report row per matrícula. Group amounts accumulate in an EnumMap, and a group never
	 * summed reads as zero.
	 */
	private static class LinhaCusto {
		private final Integer matricula;
		private final String nome;
		private final Map<TpVerbaRelatorioCustosType, BigDecimal> valores = new EnumMap<TpVerbaRelatorioCustosType, BigDecimal>(TpVerbaRelatorioCustosType.class);

		LinhaCusto(SrhPessoaPublicaModel pessoaPublica) {
			this.matricula = pessoaPublica.getMatricula();
			// Nome stays null when the person has no pessoaFisica; montarTabela prints it through
			// TreatNull.
			this.nome = pessoaPublica.getPessoaFisica() == null ? null : pessoaPublica.getPessoaFisica().getNome();
		}

		void somar(TpVerbaRelatorioCustosType grupo, BigDecimal valor) {
			valores.merge(grupo, valor, BigDecimal::add);
		}

		BigDecimal valor(TpVerbaRelatorioCustosType grupo) {
			return valores.getOrDefault(grupo, BigDecimal.ZERO);
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.RELATORIO_CUSTOS;
	}

	@Override
	public String getParametros() {
		return parametrosSelecionados;
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// No progress is reported for this task.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// The cast requires an AuxSessionModel; any other ISessao implementation throws
		// ClassCastException here.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
