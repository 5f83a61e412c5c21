/*
 * Builds JPQL queries with ConsultaComParametros and runs them on the injected Conexao to collect
 * one entity's S-1200 data for a month/year competence. Most public methods are thin wrappers over
 * two private builders, buscarItens and buscarPessoas. Two flags steer those builders: one picks
 * interns or regular people, the other places vacation items by the item's own competence. Item
 * rows come back as Object[] and are mapped by position into EsocialGeradorEnvios1200QueryView,
 * with the vacation payment mode worked out by tipoCalculoFerias. The package-visible static
 * builders return queries without running them, and RPA items and terminations are fetched through
 * a new EsocialS1210BO.
 */
package es.solbetra.business.esocial.periodicos;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200QueryView;
import es.solbetra.model.SrhVerbaProcessoModel;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.util.TpCalculoFeriasConverter;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpIncidenciaVinculoProcessoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpProcessoSrhType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import es.solbetra.types.ferias.TpCalculoFeriasType;
import es.solbetra.types.tipocodigo.TpCodigoBaseComprovanteFolhaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Data of the S-1200 (remuneration of workers under the general scheme, and interns) for one
 * competence of the entity: items of homologated, not cancelled calculations, the people, the
 * judicial processes of their verbas, other employment links, alternative-verba entries, RPA items
 * and terminations. Retirees, pensioners (S-1207) and servants under the RPPS (S-1202) are left out.
 * A null or empty CPF means every person.
 */
public class EsocialS1200BO {

	/**
	 * Calculation types whose items are reported. The 13th-salary items stay in the list: the
	 * monthly and annual generators separate them.
	 */
	private static final List<TpCalculoType> TIPOS_CALCULO = Arrays.asList(TpCalculoType.MENSAL, TpCalculoType.ADIANTAMENTO, TpCalculoType.FERIAS,
			TpCalculoType.DECIMO_1A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA_COMP, TpCalculoType.RESCISAO,
			TpCalculoType.RESCISAO_COMPLEMENTAR, TpCalculoType.TERMINO_PENSAO, TpCalculoType.TERMINO_APOSENTADORIA, TpCalculoType.FOLHA_COMPLEMENTAR);

	/**
	 * Verba types of the items selected in buscarItens. BASE_CALCULO is included here, while the
	 * S-1202 item query takes only VANTAGEM, DESCONTO and ESOCIAL.
	 */
	private static final List<TpVerbaType> TIPOS_VERBA = Arrays.asList(TpVerbaType.VANTAGEM, TpVerbaType.DESCONTO, TpVerbaType.ESOCIAL, TpVerbaType.BASE_CALCULO);

	/** People reported in other events (interns have their own queries here). */
	private static final List<TipoPessoaPublicaType> TIPOS_PESSOA_FORA_DO_REGULAR = Arrays.asList(TipoPessoaPublicaType.ESTAGIARIO, TipoPessoaPublicaType.APOSENTADO,
			TipoPessoaPublicaType.PENSIONISTA);

	/** The net vacation verba, never exported (as in the S-1210). */
	private static final Integer LIQUIDO_FERIAS_NAO_DEVE_SER_EXPORTADO = 22007;

	/**
	 * The only state: every query runs through this connection, and it is handed to the
	 * EsocialS1210BO created in each delegating call.
	 */
	private Conexao conexao;

	/**
	 * The connection is not checked here, so a null one fails only when a query is run.
	 */
	public EsocialS1200BO(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Regular people only (no interns, retirees, pensioners or RPPS servants), with items chosen
	 * by the competence of their calculation.
	 */
	public Collection<? extends EsocialGeradorEnvios1200QueryView> buscarItensCalculoComVerbas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		return buscarItens(mes, ano, cpf, codEntidade, false, false);
	}

	/**
	 * Vacation items chosen by the competence they belong to, so vacation paid in advance in an
	 * earlier month is reported in its own month.
	 */
	public Collection<? extends EsocialGeradorEnvios1200QueryView> buscarItensCalculoComVerbasFeriasAdiantadas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		// A vacation item whose own competence is null or equal to its calculation's also matches
		// the regular query for that month. Combining both results can therefore hold the same
		// idItemCalculo twice.
		return buscarItens(mes, ano, cpf, codEntidade, false, true);
	}

	/**
	 * Interns of any pension scheme: the intern filter adds no RPPS restriction.
	 */
	public Collection<? extends EsocialGeradorEnvios1200QueryView> buscarItensCalculoComVerbasEstagiario(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		return buscarItens(mes, ano, cpf, codEntidade, true, false);
	}

	public Collection<? extends EsocialGeradorEnvios1200QueryView> buscarItensCalculoComVerbasEstagiarioFeriasAdiantadas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		return buscarItens(mes, ano, cpf, codEntidade, true, true);
	}

	/**
	 * The people of the regular queries with a calculation in the competence (or vacation items
	 * belonging to it), with their natural person and eSocial category.
	 */
	public List<SrhPessoaPublicaModel> buscarDadosPessoaPublica(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		// Each person appears once, because the calculation items are only tested in an EXISTS.
		// The inner JOIN FETCH on categoriaTrabalhadorTabela1 drops people without a category.
		return buscarPessoas(mes, ano, cpf, codEntidade, false);
	}

	public Collection<? extends SrhPessoaPublicaModel> buscarDadosPessoaPublicaEstagiario(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		return buscarPessoas(mes, ano, cpf, codEntidade, true);
	}

	/**
	 * Judicial processes in force in the competence tied to the entity's verbas; with a CPF, only
	 * those of verbas the person has.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhVerbaProcessoModel> buscarVerbaProcesso(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		// A null incidence adds no incidence clause, so processes of every incidence type are
		// returned.
		return conexao.buscar(montarConsultaVerbaProcesso(mes, ano, cpf, codEntidade, null));
	}

	/** Other employment links of the people in force in the competence. */
	@SuppressWarnings("unchecked")
	public List<SrhOutrasContribuicoesModel> buscarOutrosVinculos(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		// Unlike the other queries here, there is no person-type or scheme filter, so links of
		// retirees, pensioners and RPPS servants come back too.
		return conexao.buscar(montarConsultaOutrosVinculos(mes, ano, cpf, codEntidade));
	}

	/**
	 * Regular people and interns come back in one list: interns are kept even under the RPPS, and
	 * retirees and pensioners are dropped.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhMovimentoVerbaAlternativaModel> buscarLancamentoVerbasAlternativas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoVerbaAlternativaModel.class);
		consulta.concatenar(" SELECT lancamento FROM SrhMovimentoVerbaAlternativaModel lancamento ");
		consulta.concatenar(" JOIN FETCH lancamento.verbaAlternativa verbaAlternativa ");
		consulta.concatenar(" JOIN FETCH lancamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN lancamento.competencia competencia ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" LEFT JOIN pessoaPublica.previdencia previdencia ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica NOT IN (:aposentado, :pensionista) ");
		// A person with no previdencia passes by the first term, and an RPPS intern by the last.
		// An RPPS servant of any other type is dropped, since the S-1202 reports them.
		consulta.concatenar(" AND (previdencia IS NULL OR previdencia.tpPrevidencia <> :rpps OR pessoaPublica.tipoPessoaPublica = :estagiario) ");
		consulta.adicionarParametro("aposentado", TipoPessoaPublicaType.APOSENTADO);
		consulta.adicionarParametro("pensionista", TipoPessoaPublicaType.PENSIONISTA);
		consulta.adicionarParametro("estagiario", TipoPessoaPublicaType.ESTAGIARIO);
		consulta.adicionarParametro("rpps", TpPrevidenciaType.RPPS);
		adicionarFiltroCpf(consulta, cpf);
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		return conexao.buscar(consulta);
	}

	/**
	 * Returns the S-1210's RPA items unchanged, with no extra filtering for the S-1200.
	 */
	public List<SrhItemCalculoRpaModel> buscarItensCalculoRpa(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		return new EsocialS1210BO(conexao).buscarItensCalculoRpa(mes, ano, cpf, codEntidade);
	}

	/**
	 * Same delegation as above, for the terminations of the competence.
	 */
	public List<SrhRescisaoModel> buscarRescisoesDaCompetencia(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		return new EsocialS1210BO(conexao).buscarRescisoesDaCompetencia(mes, ano, cpf, codEntidade);
	}

	/**
	 * Both flags only change the WHERE clause; the SELECT list and the row mapping below stay the
	 * same. Only items of homologated, not cancelled executions are returned.
	 */
	@SuppressWarnings("unchecked")
	private List<EsocialGeradorEnvios1200QueryView> buscarItens(Integer mes, Integer ano, String cpf, Integer codEntidade, boolean estagiario, boolean feriasAdiantadas) {
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT pessoaFisica.cpf, pessoaPublica.idPessoaPublica, pessoaPublica.matricula, pessoaPublica.matriculaEsocial, ");
		consulta.concatenar("   pessoaPublica.tipoPessoaPublica, categoriaTrabalhadorTabela1.codigo, calculo.tpCalculo, ");
		consulta.concatenar("   ferias.idFerias, ferias.calcComMensal, ferias.diasGozoRemBasica, ");
		consulta.concatenar("   itemCalculo.idItemCalculo, verba.nrVerba, verba.tpVerba, verba.tpCalculo, verba.naturezaRubrica, verba.tabelaRubrica, ");
		// Position 16: the provision verba's number when the verba has one, else its own number.
		// The LEFT JOIN on verbaProvisao keeps verbas that have none.
		consulta.concatenar("   COALESCE(verbaProvisao.nrVerba, verba.nrVerba), ");
		// Items of the same calculation that make up the FGTS base: none means the worker has no
		// FGTS and his rubrics are redirected by person type.
		consulta.concatenar("   (SELECT COUNT(itemFgts) FROM SrhItemCalculoModel itemFgts JOIN itemFgts.verba verbaFgts ");
		// The count is tied to the outer calculation, not to the item, so every row of one
		// calculation carries the same value at position 17.
		consulta.concatenar("     WHERE itemFgts.calculo = calculo AND verbaFgts.tpVerba = :baseCalculo AND verbaFgts.tipoBaseComprovanteFolha = :baseFgts), ");
		// Vacation paid with the monthly payroll of the competence.
		consulta.concatenar("   (SELECT COUNT(feriasNoMensal) FROM SrhFeriasModel feriasNoMensal ");
		// Position 18 counts the person's vacations whose calculation competence is this
		// calculation's competence. tipoCalculoFerias reads it only when the item has no vacation
		// of its own.
		consulta.concatenar("     WHERE feriasNoMensal.pessoaPublica = pessoaPublica AND feriasNoMensal.competenciaCalculo = competencia AND feriasNoMensal.calcComMensal = true), ");
		consulta.concatenar("   itemCalculo.valor, competencia.nrMesCompetencia, competencia.nrAnoCompetencia, ");
		// Positions 22-23 hold the item's own competence, or the calculation's when it has none;
		// positions 20-21 always hold the calculation's. Example: an item of a month-3 calculation
		// that has competence 4 gives 3 at position 20 and 4 at position 22.
		consulta.concatenar("   COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia), ");
		consulta.concatenar("   COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia) ");
		consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
		consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
		// A LEFT JOIN, so calculations without a vacation record keep their items, with nulls at
		// positions 7-9.
		consulta.concatenar(" LEFT JOIN calculo.ferias ferias ");
		consulta.concatenar(" LEFT JOIN itemCalculo.competencia itemCalculoCompetencia ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN execucao.entidade entidade ");
		consulta.concatenar(" JOIN itemCalculo.verba verba ");
		consulta.concatenar(" LEFT JOIN verba.verbaProvisao verbaProvisao ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		// An inner join: people without categoriaTrabalhadorTabela1 get no items here.
		consulta.concatenar(" JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
		// A LEFT JOIN, so the "previdencia IS NULL" branch of adicionarFiltroTipoPessoa can keep
		// people with no scheme. That filter relies on this alias.
		consulta.concatenar(" LEFT JOIN pessoaPublica.previdencia previdencia ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
		// Example: a FERIAS calculation in competence 3 whose item has competence 4 is returned by
		// this branch for mes 4, and by the other branch for mes 3.
		if (feriasAdiantadas) {
			consulta.concatenar(" AND calculo.tpCalculo = :tpCalculoFerias ");
			consulta.concatenar(" AND COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia) = :mes ");
			consulta.concatenar(" AND COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia) = :ano ");
			consulta.adicionarParametro("tpCalculoFerias", TpCalculoType.FERIAS);
		} else {
			consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
			consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		}
		// These filters hold in both branches. FERIAS is in TIPOS_CALCULO, so the advance branch
		// is narrowed only by its own clauses.
		consulta.concatenar(" AND verba.tpVerba IN (:tiposVerba) ");
		consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
		consulta.concatenar(" AND verba.nrVerba <> :liquidoFeriasNaoExportar ");
		adicionarFiltroTipoPessoa(consulta, estagiario);
		adicionarFiltroCpf(consulta, cpf);
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		// baseCalculo and baseFgts serve only the FGTS count subquery.
		consulta.adicionarParametro("baseCalculo", TpVerbaType.BASE_CALCULO);
		consulta.adicionarParametro("baseFgts", TpCodigoBaseComprovanteFolhaType.BASE_FGTS);
		consulta.adicionarParametro("tiposVerba", TIPOS_VERBA);
		consulta.adicionarParametro("tiposCalculo", TIPOS_CALCULO);
		consulta.adicionarParametro("liquidoFeriasNaoExportar", LIQUIDO_FERIAS_NAO_DEVE_SER_EXPORTADO);

		List<EsocialGeradorEnvios1200QueryView> itens = new ArrayList<EsocialGeradorEnvios1200QueryView>();
		// Indices follow the SELECT order, so moving or adding a column there means shifting every
		// index below.
		for (Object[] linha : (List<Object[]>) conexao.buscar(consulta)) {
			// Position 13 is the verba's calculation type, not the calculation's (position 6), and
			// it is what tipoCalculoFerias tests.
			TpCalculoType tpCalculoVerba = (TpCalculoType) linha[13];
			// Null or non-Long counts are turned into a long, so the value passed on is never
			// null.
			Long quantidadeVerbasBaseCalculoFGTS = linha[17] == null ? 0L : ((Number) linha[17]).longValue();
			Long quantidadeFeriasNoMensal = linha[18] == null ? 0L : ((Number) linha[18]).longValue();
			// Positions 7-9, together with the verba's type and the vacation count, collapse into
			// the single vacation-payment value.
			itens.add(new EsocialGeradorEnvios1200QueryView((String) linha[0], (Integer) linha[1], (Integer) linha[2], (String) linha[3],
					(TipoPessoaPublicaType) linha[4], (String) linha[5], (TpCalculoType) linha[6],
					tipoCalculoFerias(linha[7], (Boolean) linha[8], (Boolean) linha[9], tpCalculoVerba, quantidadeFeriasNoMensal),
					(Integer) linha[10], (Integer) linha[11], (TpVerbaType) linha[12], tpCalculoVerba, (EsocialNaturezaRubrica) linha[14],
					(String) linha[15], (Integer) linha[16], quantidadeVerbasBaseCalculoFGTS,
					(BigDecimal) linha[19], (Integer) linha[20], (Integer) linha[21], (Integer) linha[22], (Integer) linha[23]));
		}
		// An empty list, not null, when no item matches.
		return itens;
	}

	/**
	 * How the vacation of the item was paid: from the vacation of its calculation or, for vacation
	 * verbas of another calculation, paid with the monthly payroll when such vacation exists.
	 */
	private TpCalculoFeriasType tipoCalculoFerias(Object idFerias, Boolean calcComMensal, Boolean diasGozoRemBasica, TpCalculoType tpCalculoVerba, Long quantidadeFeriasNoMensal) {
		// Example: an item with no vacation of its own and verba type FERIAS gives
		// ADICIONAL_COM_MENSAL when the count is 1 and null when it is 0. A MENSAL verba gives
		// null whatever the count.
		if (idFerias != null) {
			return new TpCalculoFeriasConverter().toType(calcComMensal, diasGozoRemBasica);
		}
		// The count is never null here, because buscarItens defaults it to 0, so unboxing it is
		// sound.
		if (TpCalculoType.FERIAS.equals(tpCalculoVerba) && quantidadeFeriasNoMensal > 0) {
			return TpCalculoFeriasType.ADICIONAL_COM_MENSAL;
		}
		return null;
	}

	/**
	 * Unlike buscarItens, the EXISTS has no verba-type filter and no net-vacation exclusion. A
	 * person whose only items are of other verba types is still returned.
	 */
	@SuppressWarnings("unchecked")
	private List<SrhPessoaPublicaModel> buscarPessoas(Integer mes, Integer ano, String cpf, Integer codEntidade, boolean estagiario) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
		consulta.concatenar(" LEFT JOIN pessoaPublica.previdencia previdencia ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND EXISTS ( ");
		consulta.concatenar("   SELECT 1 FROM SrhItemCalculoModel itemCalculo ");
		consulta.concatenar("   JOIN itemCalculo.calculo calculo ");
		consulta.concatenar("   JOIN calculo.execucao execucao ");
		consulta.concatenar("   JOIN calculo.competencia competencia ");
		consulta.concatenar("   LEFT JOIN itemCalculo.competencia itemCalculoCompetencia ");
		consulta.concatenar("   WHERE calculo.pessoaPublica = pessoaPublica ");
		consulta.concatenar("   AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar("   AND execucao.dtHomologacao IS NOT NULL ");
		consulta.concatenar("   AND calculo.tpCalculo IN (:tiposCalculo) ");
		// This covers both item modes at once: the calculation's competence matches, or a FERIAS
		// calculation's item competence (falling back to the calculation's) matches.
		consulta.concatenar("   AND ((competencia.nrMesCompetencia = :mes AND competencia.nrAnoCompetencia = :ano) ");
		consulta.concatenar("     OR (calculo.tpCalculo = :tpCalculoFerias ");
		consulta.concatenar("       AND COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia) = :mes ");
		consulta.concatenar("       AND COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia) = :ano)) ");
		consulta.concatenar(" ) ");
		// These filters use the outer aliases pessoaPublica, previdencia and pessoaFisica, not the
		// subquery's.
		adicionarFiltroTipoPessoa(consulta, estagiario);
		adicionarFiltroCpf(consulta, cpf);
		// ORDER BY must follow every WHERE clause, so it comes after the appended filters.
		consulta.concatenar(" ORDER BY pessoaFisica.nome, pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("tiposCalculo", TIPOS_CALCULO);
		consulta.adicionarParametro("tpCalculoFerias", TpCalculoType.FERIAS);
		return conexao.buscar(consulta);
	}

	/**
	 * Needs the aliases pessoaPublica and previdencia in the query. The intern branch has no
	 * scheme clause. The regular branch excludes interns, retirees, pensioners and RPPS servants,
	 * but keeps people with no previdencia.
	 */
	private void adicionarFiltroTipoPessoa(ConsultaComParametros consulta, boolean estagiario) {
		if (estagiario) {
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica = :estagiario ");
			consulta.adicionarParametro("estagiario", TipoPessoaPublicaType.ESTAGIARIO);
		} else {
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica NOT IN (:tiposPessoaForaDoRegular) ");
			consulta.concatenar(" AND (previdencia IS NULL OR previdencia.tpPrevidencia <> :rpps) ");
			consulta.adicionarParametro("tiposPessoaForaDoRegular", TIPOS_PESSOA_FORA_DO_REGULAR);
			consulta.adicionarParametro("rpps", TpPrevidenciaType.RPPS);
		}
	}

	/**
	 * Needs the alias pessoaFisica. A null or empty CPF adds nothing, so every person matches. A
	 * string of spaces is not empty and is matched literally.
	 */
	static void adicionarFiltroCpf(ConsultaComParametros consulta, String cpf) {
		if (cpf != null && !cpf.isEmpty()) {
			consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
			consulta.adicionarParametro("cpf", cpf);
		}
	}

	/**
	 * Judicial processes of the entity in force in the competence with the verbas they cover; with
	 * a CPF, only verbas given to that person; with an incidence, only that one.
	 */
	static ConsultaComParametros montarConsultaVerbaProcesso(Integer mes, Integer ano, String cpf, Integer codEntidade, TpIncidenciaVinculoProcessoType tipoIncidencia) {
		// The constructor takes year first. The query range runs from the first day at 00:00 to
		// the last day at 23:59.
		Competencia competencia = new Competencia(ano, mes);
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaProcessoModel.class);
		consulta.concatenar(" SELECT verbaProcesso FROM SrhVerbaProcessoModel verbaProcesso ");
		consulta.concatenar(" JOIN FETCH verbaProcesso.processo processo ");
		consulta.concatenar(" JOIN FETCH verbaProcesso.verba verba ");
		consulta.concatenar(" WHERE processo.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND processo.tipoProcesso = :judicial ");
		consulta.concatenar(" AND (processo.dataInicio IS NULL OR processo.dataInicio <= :fimCompetencia) ");
		// This is an overlap test with open-ended nulls. Example: a process that ends on the 10th
		// of the month is still in force for that month.
		consulta.concatenar(" AND (processo.dataFim IS NULL OR processo.dataFim >= :inicioCompetencia) ");
		if (tipoIncidencia != null) {
			consulta.concatenar(" AND verbaProcesso.tipoIncidencia = :tipoIncidencia ");
			consulta.adicionarParametro("tipoIncidencia", tipoIncidencia);
		}
		// Keeps only the process rows whose verba is linked to a person with this CPF; the process
		// itself is not filtered.
		if (cpf != null && !cpf.isEmpty()) {
			consulta.concatenar(" AND EXISTS ( ");
			consulta.concatenar("   SELECT 1 FROM SrhPessoaPublicaVerbaModel pessoaPublicaVerba ");
			consulta.concatenar("   WHERE pessoaPublicaVerba.verba = verba ");
			consulta.concatenar("   AND pessoaPublicaVerba.pessoaPublica.pessoaFisica.cpf = :cpf ");
			consulta.concatenar(" ) ");
			consulta.adicionarParametro("cpf", cpf);
		}
		// Groups each process's verbas together, in id order.
		consulta.concatenar(" ORDER BY processo.idProcesso, verbaProcesso.idVerbaProcesso ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("judicial", TpProcessoSrhType.JUDICIAL);
		consulta.adicionarParametro("inicioCompetencia", TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia()));
		consulta.adicionarParametro("fimCompetencia", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
		return consulta;
	}

	/** Other employment links started by the competence and not ended before it. */
	static ConsultaComParametros montarConsultaOutrosVinculos(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhOutrasContribuicoesModel.class);
		consulta.concatenar(" SELECT outroVinculo FROM SrhOutrasContribuicoesModel outroVinculo ");
		consulta.concatenar(" JOIN FETCH outroVinculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN FETCH outroVinculo.competencia competencia ");
		consulta.concatenar(" LEFT JOIN FETCH outroVinculo.competenciaFim competenciaFim ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		// Competences are compared as year*100+month. Example: month 12 of the previous year gives
		// a smaller number than month 3 of the current year, so a link started then passes.
		consulta.concatenar(" AND (competencia.nrAnoCompetencia * 100 + competencia.nrMesCompetencia) <= :competencia ");
		// A link with no end competence stays in force. One ending in the requested month is still
		// included.
		consulta.concatenar(" AND (competenciaFim IS NULL OR (competenciaFim.nrAnoCompetencia * 100 + competenciaFim.nrMesCompetencia) >= :competencia) ");
		adicionarFiltroCpf(consulta, cpf);
		consulta.adicionarParametro("codEntidade", codEntidade);
		// A null mes or ano throws NullPointerException here when unboxed.
		consulta.adicionarParametro("competencia", ano * 100 + mes);
		return consulta;
	}
}
