/*
 * Evaluates each given matrícula against a batch configuration and a competência, returning one
 * PessoaParaLicencaPremioModelView per matrícula in input order. One query first fetches every
 * matrícula's latest recorded period end. Each matrícula then gets its acquisition period and its
 * loss rules are checked first, which end its evaluation; otherwise extension days and frozen
 * months move the end date, which is then compared with the competência's last day. Loss and
 * extension evaluate the individual-absence, group, position and other-cause rules in the same
 * order. The session, which supplies the entity code, is the only state kept between calls.
 */
package es.solbetra.controlador.cadastro.licencapremio.processarlote;

import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioAfastamentoGrupoModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteCargoModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteOutrosModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoConsistenciaConfiguracaoLiencaPremioEmLoteType;
import es.solbetra.types.TpLeiCongelamentoPeriodoBeneficiosType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;
import es.solbetra.types.TpTipoLicencaPremioType;
import es.solbetra.types.TpTipoOutroConfiguracaoAvancoSalarialType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works out, for each matrícula of a batch licença-prêmio configuration, the current acquisition
 * period and whether the right was reached in the competência, lost, or not yet reached.
 *
 * The period starts the day after the last recorded licença-prêmio period or, without one, on the
 * configured data base, and lasts the configured years. Absences (individual types, the group of
 * types), time in listed positions and faltas either lose the right (PERDE, over the limit of
 * days) or push the end of the period (PRORROGA: all the days, once over the limit; PRORROGA_DIAS_FIXO:
 * the fixed days). For a matrícula marked for the freeze adjustment, the months of the freeze law
 * (Lei Complementar 173/2020) inside the period push its end when the configuration does not count
 * them.
 */
public class ProcessarLicencaPremioEmlote {

	/**
	 * Supplies the entity code that scopes the query of previous periods.
	 */
	private AuxSessionModel auxSession;

	public ProcessarLicencaPremioEmlote(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Reads absences, positions, faltas and configuration links straight from each
	 * SrhPessoaPublicaModel, and uses conexao only for the previous-period query. CONSISTENTE rows
	 * come back selected and every other row unselected.
	 */
	public List<PessoaParaLicencaPremioModelView> instanciarListaEDefinirQuemTemDireitoAListaPessoasParaLicencaPremio(List<SrhPessoaPublicaModel> pessoasPublicas,
			SrhConfiguracaoLicencaPremioEmLoteModel configuracao, SrhCompetenciaModel competencia, Conexao conexao) {
		List<PessoaParaLicencaPremioModelView> resultado = new ArrayList<>();
		// Missing input returns an empty list without touching the database.
		if (pessoasPublicas == null || pessoasPublicas.isEmpty() || configuracao == null || competencia == null) {
			return resultado;
		}

		// Setting the last day to 23:59 lets an end date on that day, compared at midnight below,
		// count as reached instead of as after it.
		Date ultimoDiaCompetencia = TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia());
		// One grouped query covers all matrículas instead of one query per person; a matrícula
		// with no recorded period is absent from the map.
		Map<Integer, Date> fimUltimoPeriodoPorPessoa = buscarFimUltimoPeriodoLicencaPremio(pessoasPublicas, conexao);

		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			PessoaParaLicencaPremioModelView modelView = new PessoaParaLicencaPremioModelView();
			modelView.setIdPessoaPublica(pessoaPublica.getIdPessoaPublica());
			modelView.setMatricula(pessoaPublica.getMatricula());
			modelView.setNome(pessoaPublica.getPessoaFisica() == null ? null : pessoaPublica.getPessoaFisica().getNome());

			Date fimUltimoPeriodo = fimUltimoPeriodoPorPessoa.get(pessoaPublica.getIdPessoaPublica());
			// With a previous period, the new one starts the day after its end, so the configured
			// data base is used only for a first period.
			Date dataBase = fimUltimoPeriodo != null ? TreatDate.adicionaDiasToDate(fimUltimoPeriodo, 1) : obterDataBase(pessoaPublica, configuracao);
			// The interval is a configuration value, so when it is null every matrícula gets this
			// same row.
			if (dataBase == null || configuracao.getIntervaloDeAnos() == null) {
				modelView.setConsistencia(TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.NAO_ATINGIDO);
				modelView.setObservacao(dataBase == null ? "Data base não informada na matrícula." : "Intervalo de anos não informado na configuração.");
				modelView.setSelecionado(false);
				resultado.add(modelView);
				continue;
			}
			// A midnight start keeps the day counts below aligned to whole days.
			dataBase = TreatDate.ajustaHoraParaZeroHoras(dataBase);
			// The end is the base plus intervalo years minus one day, so the period closes on the
			// eve of the anniversary; with intervalo 5 it spans exactly five years.
			Periodo periodoAquisitivo = new Periodo(dataBase, TreatDate.adicionaDiasToDate(TreatDate.adicionaAnosToDate(dataBase, configuracao.getIntervaloDeAnos()), -1));
			modelView.setDataInicioPeriodo(periodoAquisitivo.getDtInicio());

			List<String> observacoes = new ArrayList<>();
			// Loss is checked before any extension: a lost row keeps the unextended end, and its
			// extension rules are never evaluated.
			String motivoPerda = obterMotivoPerda(pessoaPublica, configuracao, periodoAquisitivo, ultimoDiaCompetencia);
			if (motivoPerda != null) {
				modelView.setDataFimPeriodo(periodoAquisitivo.getDtFinal());
				modelView.setConsistencia(TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.PERDIDO);
				modelView.setObservacao(motivoPerda);
				modelView.setSelecionado(false);
				resultado.add(modelView);
				continue;
			}

			int diasProrrogacao = obterDiasProrrogacao(pessoaPublica, configuracao, periodoAquisitivo, ultimoDiaCompetencia, observacoes);
			// Extension days are added to the unextended end before the frozen months.
			Date dataFim = TreatDate.adicionaDiasToDate(periodoAquisitivo.getDtFinal(), diasProrrogacao);

			int mesesCongelados = obterMesesCongelados(pessoaPublica, configuracao, periodoAquisitivo);
			if (mesesCongelados > 0) {
				dataFim = TreatDate.adicionaMesesToDate(dataFim, mesesCongelados);
				observacoes.add("Prorrogado " + mesesCongelados + " mes(es) pelo congelamento da Lei 173/2020.");
			}
			modelView.setDataFimPeriodo(dataFim);

			// An end on the competência's last day becomes midnight of that day, which is not
			// after 23:59 of it, so the row is CONSISTENTE. An end on the next day makes it
			// NAO_ATINGIDO.
			if (TreatDate.ajustaHoraParaZeroHoras(dataFim).after(ultimoDiaCompetencia)) {
				modelView.setConsistencia(TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.NAO_ATINGIDO);
				// Inserting at index 0 makes the end date lead the note, ahead of the extension
				// notes.
				observacoes.add(0, "Período aquisitivo termina em " + TreatDate.formatar(dataFim) + ".");
				modelView.setSelecionado(false);
			} else {
				modelView.setConsistencia(TipoConsistenciaConfiguracaoLiencaPremioEmLoteType.CONSISTENTE);
				modelView.setSelecionado(true);
			}
			// Notes are joined with single spaces, so a row with no notes gets an empty string.
			modelView.setObservacao(String.join(" ", observacoes));
			resultado.add(modelView);
		}
		return resultado;
	}

	/**
	 * The end of the latest licença-prêmio period recorded for each matrícula.
	 */
	@SuppressWarnings("unchecked")
	private Map<Integer, Date> buscarFimUltimoPeriodoLicencaPremio(List<SrhPessoaPublicaModel> pessoasPublicas, Conexao conexao) {
		List<Integer> ids = new ArrayList<>();
		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			ids.add(pessoaPublica.getIdPessoaPublica());
		}
		// Each row is [idPessoaPublica, MAX(dataFimPeriodo)], limited to the session's entity and
		// to DIREITO periods of the given matrículas.
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT pessoaPublica.idPessoaPublica, MAX(licenca.dataFimPeriodo) FROM SrhLicencaPremioModel licenca ");
		consulta.concatenar(" JOIN licenca.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND licenca.tipoLicencaPremio = :tipoLicencaPremio ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica IN (:ids) ");
		consulta.concatenar(" GROUP BY pessoaPublica.idPessoaPublica ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("tipoLicencaPremio", TpTipoLicencaPremioType.DIREITO);
		consulta.adicionarParametro("ids", ids);

		Map<Integer, Date> fimPorPessoa = new HashMap<>();
		for (Object[] linha : (List<Object[]>) conexao.buscar(consulta)) {
			// The casts rely on the column order of the SELECT above.
			fimPorPessoa.put((Integer) linha[0], (Date) linha[1]);
		}
		return fimPorPessoa;
	}

	private Date obterDataBase(SrhPessoaPublicaModel pessoaPublica, SrhConfiguracaoLicencaPremioEmLoteModel configuracao) {
		// A null base-date type, like any type other than the two named cases, falls back to
		// dataInicio. The result may still be null, which the caller reports.
		if (configuracao.getTipoDataBase() == null) {
			return pessoaPublica.getDataInicio();
		}
		switch (configuracao.getTipoDataBase()) {
		case DATA_EFETIVCAO:
			return pessoaPublica.getDataEfetivacao();
		case DATA_NOMEACAO:
			return pessoaPublica.getDtNomeacao();
		default:
			return pessoaPublica.getDataInicio();
		}
	}

	/**
	 * The first rule that loses the right, as the text shown on the screen; null when none does.
	 */
	private String obterMotivoPerda(SrhPessoaPublicaModel pessoaPublica, SrhConfiguracaoLicencaPremioEmLoteModel configuracao, Periodo periodo, Date ultimoDiaCompetencia) {
		// Set by any individual absence type with days in the period, whatever that rule's action,
		// so that it can suppress the group rule below.
		boolean aplicouIndividual = false;
		for (SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel regra : lista(configuracao.getListaAfastamentos())) {
			int dias = diasAfastamento(pessoaPublica, regra.getTipoAfastamento() == null ? null : regra.getTipoAfastamento().getIdTipoAfastamento(), periodo);
			if (dias > 0) {
				aplicouIndividual = true;
			}
			// Only strictly more days than the limit lose the right: with a limit of 30, 30 days
			// pass and 31 lose. A null limit counts as 0, so any single day loses.
			if (TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PERDE.equals(regra.getTipoAcao()) && dias > valor(regra.getQuantidadeDeDias())) {
				return "Perdido: " + dias + " dia(s) de afastamento " + descricaoTipoAfastamento(regra) + " no período aquisitivo.";
			}
		}

		// A null loss limit disables the group rule, and so does individual priority SIM once an
		// individual absence has applied.
		if (configuracao.getPerdeConfiguracaoAfastamentoGrupo() != null && !(aplicouIndividual && TpSimNaoType.SIM.equals(configuracao.getPrioridadeAfastamentoIndividual()))) {
			int dias = diasAfastamentoGrupo(pessoaPublica, configuracao, periodo);
			if (dias > configuracao.getPerdeConfiguracaoAfastamentoGrupo()) {
				return "Perdido: " + dias + " dia(s) de afastamento do grupo de afastamentos no período aquisitivo.";
			}
		}

		// Position rules take their action from acaoCargo, so a rule without its own action
		// follows the configuration-wide one.
		for (SrhConfiguracaoLicencaPremioEmLoteCargoModel regra : lista(configuracao.getListaCargos())) {
			int dias = diasNoCargo(pessoaPublica, regra.getCargo() == null ? null : regra.getCargo().getIdSrhCargo(), periodo, ultimoDiaCompetencia);
			if (TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PERDE.equals(acaoCargo(regra, configuracao)) && dias > valor(regra.getQuantidadeDeDias())) {
				return "Perdido: " + dias + " dia(s) no cargo " + regra.getCargo().getNmCargo() + " no período aquisitivo.";
			}
		}

		// Only FALTAS produce days in diasOutros, so rules for other cause types count 0 and never
		// lose.
		for (SrhConfiguracaoLicencaPremioEmLoteOutrosModel regra : lista(configuracao.getListaOutros())) {
			int dias = diasOutros(pessoaPublica, regra, periodo);
			if (TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PERDE.equals(regra.getTipoAcao()) && dias > valor(regra.getQuantidadeDeDias())) {
				return "Perdido: " + dias + " dia(s) de " + regra.getTipoOutro().getDescription().toLowerCase() + " no período aquisitivo.";
			}
		}
		return null;
	}

	/**
	 * Days that push the end of the period, with a note for each rule applied.
	 */
	private int obterDiasProrrogacao(SrhPessoaPublicaModel pessoaPublica, SrhConfiguracaoLicencaPremioEmLoteModel configuracao, Periodo periodo, Date ultimoDiaCompetencia,
			List<String> observacoes) {
		int total = 0;
		// Recomputed apart from obterMotivoPerda, with the same rule order and the same
		// suppression of the group rule.
		boolean aplicouIndividual = false;
		for (SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel regra : lista(configuracao.getListaAfastamentos())) {
			int dias = diasAfastamento(pessoaPublica, regra.getTipoAfastamento() == null ? null : regra.getTipoAfastamento().getIdTipoAfastamento(), periodo);
			if (dias > 0) {
				aplicouIndividual = true;
			}
			int prorrogacao = diasProrrogacao(regra.getTipoAcao(), dias, regra.getQuantidadeDeDias(), regra.getQuantidadeDiasFixo());
			if (prorrogacao > 0) {
				observacoes.add("Prorrogado " + prorrogacao + " dia(s) por afastamento " + descricaoTipoAfastamento(regra) + ".");
				total += prorrogacao;
			}
		}

		if (configuracao.getProrrogaConfiguracaoAfastamentoGrupo() != null && !(aplicouIndividual && TpSimNaoType.SIM.equals(configuracao.getPrioridadeAfastamentoIndividual()))) {
			int dias = diasAfastamentoGrupo(pessoaPublica, configuracao, periodo);
			// A group rule with no kind set extends by all of its days.
			TpTipoAcaoConfiguracaoLicencaPremioEmLoteType acao = configuracao.getTipoAcaoProrrogaGrupoAfastamento() == null ? TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PRORROGA
					: configuracao.getTipoAcaoProrrogaGrupoAfastamento();
			int prorrogacao = diasProrrogacao(acao, dias, configuracao.getProrrogaConfiguracaoAfastamentoGrupo(), configuracao.getDiasFixoProrrogaGrupoAfastamento());
			if (prorrogacao > 0) {
				observacoes.add("Prorrogado " + prorrogacao + " dia(s) pelo grupo de afastamentos.");
				total += prorrogacao;
			}
		}

		for (SrhConfiguracaoLicencaPremioEmLoteCargoModel regra : lista(configuracao.getListaCargos())) {
			int dias = diasNoCargo(pessoaPublica, regra.getCargo() == null ? null : regra.getCargo().getIdSrhCargo(), periodo, ultimoDiaCompetencia);
			// Position rules pass no fixed days, so PRORROGA_DIAS_FIXO on a position extends by 0.
			int prorrogacao = diasProrrogacao(acaoCargo(regra, configuracao), dias, regra.getQuantidadeDeDias(), null);
			if (prorrogacao > 0) {
				observacoes.add("Prorrogado " + prorrogacao + " dia(s) pelo cargo " + regra.getCargo().getNmCargo() + ".");
				total += prorrogacao;
			}
		}

		for (SrhConfiguracaoLicencaPremioEmLoteOutrosModel regra : lista(configuracao.getListaOutros())) {
			int dias = diasOutros(pessoaPublica, regra, periodo);
			// The same holds for other causes: only PRORROGA extends them.
			int prorrogacao = diasProrrogacao(regra.getTipoAcao(), dias, regra.getQuantidadeDeDias(), null);
			if (prorrogacao > 0) {
				observacoes.add("Prorrogado " + prorrogacao + " dia(s) por " + regra.getTipoOutro().getDescription().toLowerCase() + ".");
				total += prorrogacao;
			}
		}
		return total;
	}

	/**
	 * With limite 30, 45 days give 45 under PRORROGA (all the days, not the 15 over the limit) and
	 * diasFixo under PRORROGA_DIAS_FIXO. 30 days give 0 under either, and PERDE or null gives 0.
	 */
	private int diasProrrogacao(TpTipoAcaoConfiguracaoLicencaPremioEmLoteType acao, int dias, Integer limite, Integer diasFixo) {
		if (dias <= valor(limite)) {
			return 0;
		}
		if (TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PRORROGA.equals(acao)) {
			return dias;
		}
		if (TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PRORROGA_DIAS_FIXO.equals(acao)) {
			return valor(diasFixo);
		}
		return 0;
	}

	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType acaoCargo(SrhConfiguracaoLicencaPremioEmLoteCargoModel regra, SrhConfiguracaoLicencaPremioEmLoteModel configuracao) {
		// The rule's own action takes precedence over the configuration's.
		return regra.getTipoAcao() != null ? regra.getTipoAcao() : configuracao.getTipoConfigCargoAfastamento();
	}

	private int diasAfastamentoGrupo(SrhPessoaPublicaModel pessoaPublica, SrhConfiguracaoLicencaPremioEmLoteModel configuracao, Periodo periodo) {
		int dias = 0;
		// Each group entry is summed separately, so an absence type listed twice in the group is
		// counted twice.
		for (SrhConfiguracaoLicencaPremioAfastamentoGrupoModel grupo : lista(configuracao.getListaAfastamentoGrupo())) {
			dias += diasAfastamento(pessoaPublica, grupo.getTipoAfastamento() == null ? null : grupo.getTipoAfastamento().getIdTipoAfastamento(), periodo);
		}
		return dias;
	}

	private int diasAfastamento(SrhPessoaPublicaModel pessoaPublica, Integer idTipoAfastamento, Periodo periodo) {
		// No type id on the rule, or no absences on the matrícula, yields 0.
		if (idTipoAfastamento == null || pessoaPublica.getAfastamentos() == null) {
			return 0;
		}
		int dias = 0;
		for (SrhAfastamentoModel afastamento : pessoaPublica.getAfastamentos()) {
			if (afastamento.getTipoAfastamento() == null || !idTipoAfastamento.equals(afastamento.getTipoAfastamento().getIdTipoAfastamento())
					|| afastamento.getDtInicioAfastamento() == null) {
				continue;
			}
			// An absence with no end runs from its start to the end of the period; a closed
			// absence is counted by the absence model against the period bounds.
			if (afastamento.getDtFinalAfastamento() == null) {
				dias += diasDeIntersecao(new Periodo(afastamento.getDtInicioAfastamento(), periodo.getDtFinal()), periodo);
			} else {
				dias += afastamento.getDiasAfastamento(periodo.getDtInicio(), periodo.getDtFinal());
			}
		}
		return dias;
	}

	/**
	 * Days of the period spent in the position, from the position history (each entry lasts until
	 * the next change; the last one until the end of the competência).
	 */
	private int diasNoCargo(SrhPessoaPublicaModel pessoaPublica, Integer idCargo, Periodo periodo, Date ultimoDiaCompetencia) {
		if (idCargo == null || pessoaPublica.getCargos() == null || pessoaPublica.getCargos().isEmpty()) {
			return 0;
		}
		// Works on a new list, so the filtering and sorting leave the matrícula's own list
		// untouched.
		List<SrhPessoaPublicaCargoModel> historico = new ArrayList<>(pessoaPublica.getCargos());
		// Entries without a change date cannot be placed in time, so they are dropped before
		// sorting.
		historico.removeIf(cargo -> cargo.getDtAlteracaoCargo() == null);
		historico.sort(Comparator.comparing(SrhPessoaPublicaCargoModel::getDtAlteracaoCargo));
		int dias = 0;
		for (int i = 0; i < historico.size(); i++) {
			SrhPessoaPublicaCargoModel registro = historico.get(i);
			if (registro.getCargo() == null || !idCargo.equals(registro.getCargo().getIdSrhCargo())) {
				continue;
			}
			// Each entry lasts until the day before the next change: with changes on day 1 and day
			// 101, the first covers days 1 to 100. The last entry runs to the competência's last
			// day.
			Date fim = i + 1 < historico.size() ? TreatDate.adicionaDiasToDate(historico.get(i + 1).getDtAlteracaoCargo(), -1) : ultimoDiaCompetencia;
			dias += diasDeIntersecao(new Periodo(registro.getDtAlteracaoCargo(), fim), periodo);
		}
		return dias;
	}

	private int diasOutros(SrhPessoaPublicaModel pessoaPublica, SrhConfiguracaoLicencaPremioEmLoteOutrosModel regra, Periodo periodo) {
		// Only FALTAS are counted; any other cause type gives 0.
		if (!TpTipoOutroConfiguracaoAvancoSalarialType.FALTAS.equals(regra.getTipoOutro()) || pessoaPublica.getFaltas() == null) {
			return 0;
		}
		BigDecimal quantidade = BigDecimal.ZERO;
		for (SrhFaltaModel falta : pessoaPublica.getFaltas()) {
			if (falta.isPeriodo(periodo) && falta.getQuantidadeDias() != null) {
				quantidade = quantidade.add(falta.getQuantidadeDias());
			}
		}
		// Fractional days are summed and then truncated: 2.5 and 1 give 3.5, counted as 3.
		return quantidade.setScale(0, RoundingMode.DOWN).intValue();
	}

	/**
	 * Months of the freeze period inside the acquisition period, when the matrícula is marked for
	 * the adjustment and the configuration does not count the frozen time.
	 */
	private int obterMesesCongelados(SrhPessoaPublicaModel pessoaPublica, SrhConfiguracaoLicencaPremioEmLoteModel configuracao, Periodo periodo) {
		// There are no frozen months when the configuration counts the frozen time (CONSIDERA),
		// when either freeze competência is missing, or when the matrícula is not marked for the
		// adjustment.
		if (TpLeiCongelamentoPeriodoBeneficiosType.CONSIDERA.equals(configuracao.getTipoLeiCongelamentoPeriodo()) || configuracao.getCompetenciaCongelaIni() == null
				|| configuracao.getCompetenciaCongelaFim() == null || !possuiAjusteLeiCongelamento(pessoaPublica, configuracao)) {
			return 0;
		}
		// The freeze window is clipped to the acquisition period.
		Date inicio = configuracao.getCompetenciaCongelaIni().getPrimeiroDia();
		Date fim = configuracao.getCompetenciaCongelaFim().getUltimoDia();
		if (inicio.before(periodo.getDtInicio())) {
			inicio = periodo.getDtInicio();
		}
		if (fim.after(periodo.getDtFinal())) {
			fim = periodo.getDtFinal();
		}
		// A window outside the period leaves the clipped end before the start, so nothing is
		// added.
		if (TreatDate.ajustaHoraParaZeroHoras(fim).before(TreatDate.ajustaHoraParaZeroHoras(inicio))) {
			return 0;
		}
		// The +1 counts both the first and the last calendar month of the clipped window.
		return TreatDate.getMesesCalendario(TreatDate.ajustaHoraPara23e59(fim), TreatDate.ajustaHoraParaZeroHoras(inicio)) + 1;
	}

	private boolean possuiAjusteLeiCongelamento(SrhPessoaPublicaModel pessoaPublica, SrhConfiguracaoLicencaPremioEmLoteModel configuracao) {
		// The first link to this configuration decides; with no link, the matrícula is not
		// adjusted.
		for (SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel vinculo : lista(pessoaPublica.getListPessoaPublicaConfiguracaoLicencaPremioEmLote())) {
			if (vinculo.getConfiguracaoLicencaPremioEmLote() != null
					&& configuracao.getIdConfiguracaoLicencaPremioEmLote().equals(vinculo.getConfiguracaoLicencaPremioEmLote().getIdConfiguracaoLicencaPremioEmLote())) {
				return vinculo.isAjusteLeiCongelamento();
			}
		}
		return false;
	}

	private int diasDeIntersecao(Periodo periodo, Periodo periodoAquisitivo) {
		// Both bounds are cut to midnight so that times of day do not shift the count; disjoint
		// periods give 0.
		Date inicio = TreatDate.ajustaHoraParaZeroHoras(periodo.getDtInicio().after(periodoAquisitivo.getDtInicio()) ? periodo.getDtInicio() : periodoAquisitivo.getDtInicio());
		Date fim = TreatDate.ajustaHoraParaZeroHoras(periodo.getDtFinal().before(periodoAquisitivo.getDtFinal()) ? periodo.getDtFinal() : periodoAquisitivo.getDtFinal());
		if (fim.before(inicio)) {
			return 0;
		}
		return new Periodo(inicio, fim).numeroDeDiasNoPeriodo();
	}

	private String descricaoTipoAfastamento(SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel regra) {
		// Empty text when the rule has no absence type, otherwise number and name joined by " - ".
		return regra.getTipoAfastamento() == null ? "" : regra.getTipoAfastamento().getNrTipoAfastamento() + " - " + regra.getTipoAfastamento().getNmTipoAfastamento();
	}

	/**
	 * Lets a null limit or fixed-days value act as 0.
	 */
	private static int valor(Integer numero) {
		return numero == null ? 0 : numero;
	}

	private static <T> List<T> lista(List<T> lista) {
		// Returns a new empty list for null so the rule loops need no null checks; a non-null list
		// is returned as is.
		return lista == null ? new ArrayList<>() : lista;
	}
}
