/*
 * Static helpers for building S-1200 remuneration sends from payroll calculation rows
 * (EsocialGeradorEnvios1200QueryView), RPA and RRA calculation items, processes, other employment
 * links and rescissions. The grouping methods turn flat query results into maps keyed by CPF,
 * matricula, category code, calculation type or calculation id, so the code that calls them can
 * walk person → registration → calculation type. Filter methods then drop or add rows by
 * calculation type, competency and rubric nature, and the builder methods turn lists of rows into
 * ItensRemun entries or merge autonomous-worker DTOs into the regular sends. The class holds no
 * mutable state and every method is static, but several change the lists or objects passed to
 * them, as noted where it happens.
 */
package es.solbetra.controlador.esocial.integracao.s1200;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatString;
import es.solbetra.business.calculo.vo.CargaHorariaVO;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.controlador.esocial.integracao.vos.s1200.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeEstabLotPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.InfoPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.RemunPerApur;
import es.solbetra.controlador.esocial.integracao.vos.s1200.S1200EnvioDTO;
import es.solbetra.model.SrhAutonomoRpaModel;
import es.solbetra.model.SrhProcessoSuspensaoModel;
import es.solbetra.model.SrhVerbaProcessoModel;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.model.esocial.types.geral.EsocialAbrangenciaDecisaoType;
import es.solbetra.model.esocial.types.geral.EsocialGrauExposicaoType;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpIncidenciaVinculoProcessoType;
import es.solbetra.types.TpIndicativoSuspensaoProcessoSrhType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class EsocialGeradorEnvios1200Utils {

	/**
	 * Verb number used as the rubric code of the thirteenth-salary advance line built by
	 * gerarLiquidoAdiantamentoDecimoTerceiro.
	 */
	public static final String VERBA_ADIANTAMENTO_DECIMO = "31001";
	/**
	 * Verb number that removerVerbaDescontoAdiantamentoDecimoTerceiroCasoNaoSejaDezembro keeps
	 * only in month 12 and that gerarDescontoAdicantamentoDecimoTerceiro uses as its rubric code;
	 * parsed with new Integer wherever it is compared.
	 */
	public static final String VERBA_DESCONTO_ADIANTAMENTO_DECIMO = "42001";
	/**
	 * Compared against getNrMesCompetencia, so it is a month number on a 1 to 12 scale.
	 */
	public static final Integer DEZEMBRO = 12;
	/**
	 * Matched with contentEquals in categoria721, so the comparison is on the exact characters; a
	 * category with padding or spaces will not match.
	 */
	public static final String CATEGORIA_CONTRIBUINTE_INDIVIDUAL_DIRETOR_NAO_EMPREGADO_COM_FGTS = "721";
	
	public static final String IDENTIFICADOR_DEMONSTRATIVO_CALCULO_RPA = "RPA";
	
	public static final String MOTIVO_TERMINO_QUE_DEVE_ENVIAR = "7";
	
	/**
	 * Worker category codes for which deveGerarInfoAgNocivo returns true from the person's own
	 * category alone.
	 */
	public static final List<Integer> CODCATEG_PARA_GERAR_INFOAGNOCIVO = Arrays.asList(
			101, 102, 103, 104, 105, 106, 107, 108, 111,
			201, 202,
			301, 302, 303, 304, 305, 306, 307, 308, 309, 310, 311, 312, 313,
			731, 734, 738);
	
	/**
	 * A person whose own category is in this list qualifies in deveGerarInfoAgNocivo only when the
	 * category held in their cessão data is in CODCATEG_PARA_GERAR_INFOAGNOCIVO.
	 */
	public static final List<Integer> CODCATEG_PARA_GERAR_INFOAGNOCIVO_TRABALHADOR_CEDIDO = Arrays.asList(
			401,
			410);

	public static Map<String, List<EsocialGeradorEnvios1200QueryView>> agruparItensCalculoPorCpf(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
		// Unlike the other groupers, this one skips a row whose idItemCalculo is already in its
		// CPF's list, so the same calculation item fetched twice counts once per CPF; the check is
		// a linear scan of that CPF's list for each row.
		Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCpf = new HashMap<>();

		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
			String cpf = itemCalculoView.getCpf();

			// computeIfAbsent creates the list for a new CPF; a null CPF is a valid HashMap key
			// and groups all rows without CPF together.
			mapItensCalculoViewPorCpf.computeIfAbsent(cpf, k -> new ArrayList<>());
			List<EsocialGeradorEnvios1200QueryView> lista = mapItensCalculoViewPorCpf.get(cpf);

			boolean jaExiste = lista.stream()
					.anyMatch(i -> i.getIdItemCalculo().equals(itemCalculoView.getIdItemCalculo()));

			if (!jaExiste) {
				lista.add(itemCalculoView);
			}
		}
		return mapItensCalculoViewPorCpf;
	}

	public static Map<String, List<EsocialGeradorEnvios1200QueryView>> agruparItensCalculoPorCodCategoria(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
		// Rows are kept in input order inside each category list and no duplicates are removed; a
		// null category code becomes its own key.
		Map<String, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorCodCategoria = new HashMap<>();

		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
			String codCategoria = itemCalculoView.getCodCategoria();

			if (!mapItensCalculoViewPorCodCategoria.containsKey(codCategoria)) {
				mapItensCalculoViewPorCodCategoria.put(codCategoria, new ArrayList<>());
			}
			mapItensCalculoViewPorCodCategoria.get(codCategoria).add(itemCalculoView);
		}
		return mapItensCalculoViewPorCodCategoria;
	}

	public static Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> agruparItensCalculoPorTipoCalculo(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {
		// Each list keeps the input order; later steps such as recuperarItensCalculo and
		// adicionarItensDeFeriasNoMensal read the MENSAL and FERIAS entries of this map.
		Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorTpCalculo = new HashMap<>();

		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewPorMatricula) {
			TpCalculoType tpCalculo = itemCalculoView.getTpCalculo();

			if (!mapItensCalculoViewPorTpCalculo.containsKey(tpCalculo)) {
				mapItensCalculoViewPorTpCalculo.put(tpCalculo, new ArrayList<>());
			}

			mapItensCalculoViewPorTpCalculo.get(tpCalculo).add(itemCalculoView);
		}
		return mapItensCalculoViewPorTpCalculo;
	}

	public static Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> agruparPessoaPublicaPorPessoaFisica(List<SrhPessoaPublicaModel> dadosPessoaPublica) {
		// Keys are SrhPessoaFisicaModel objects, so grouping depends on that model's equals and
		// hashCode; two instances for the same CPF that are not equal end up as separate keys.
		Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica = new HashMap<>();
		for (SrhPessoaPublicaModel pessoaPublica : dadosPessoaPublica) {
			SrhPessoaFisicaModel pessoaFisica = pessoaPublica.getPessoaFisica();
			if (!mapPessoaPublicaPorPessoaFisica.containsKey(pessoaFisica)) {
				mapPessoaPublicaPorPessoaFisica.put(pessoaFisica, new ArrayList<SrhPessoaPublicaModel>());
			}
			mapPessoaPublicaPorPessoaFisica.get(pessoaFisica).add(pessoaPublica);
		}
		return mapPessoaPublicaPorPessoaFisica;
	}

	public static Map<Integer, List<EsocialGeradorEnvios1200QueryView>> agruparItensCalculoPorMatricula(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		// Takes the rows of one CPF (for example an entry of agruparItensCalculoPorCpf) and splits
		// them by matriculaSrh, keeping input order within each matricula.
		Map<Integer, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorMatricula = new HashMap<>();
		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewPorCpf) {
			Integer matricula = itemCalculoView.getMatriculaSrh();
			if (!mapItensCalculoViewPorMatricula.containsKey(matricula)) {
				mapItensCalculoViewPorMatricula.put(matricula, new ArrayList<>());
			}
			mapItensCalculoViewPorMatricula.get(matricula).add(itemCalculoView);
		}
		return mapItensCalculoViewPorMatricula;
	}

	public static Map<String, Set<SrhVerbaProcessoModel>> agruparProcessosPorCpf(List<SrhVerbaProcessoModel> listaVerbaProcesso) {
		// A process is filed under the CPF of every public person linked to its verb, so one
		// process can appear under many CPFs; the Set keeps a process from being listed twice for
		// the same CPF when it is linked through more than one registration.
		Map<String, Set<SrhVerbaProcessoModel>> mapProcessoPorCpf = new HashMap<>();
		for (SrhVerbaProcessoModel verbaProcesso : listaVerbaProcesso) {
			for (SrhPessoaPublicaVerbaModel pessoaPublicaVerba : verbaProcesso.getVerba().getPessoasPublicas()) {
				String cpf = pessoaPublicaVerba.getPessoaPublica().getPessoaFisica().getCpf();
				if (!mapProcessoPorCpf.containsKey(cpf)) {
					mapProcessoPorCpf.put(cpf, new HashSet<SrhVerbaProcessoModel>());
				}
				mapProcessoPorCpf.get(cpf).add(verbaProcesso);
			}
		}
		return mapProcessoPorCpf;
	}
	
	public static Map<String, List<SrhOutrasContribuicoesModel>> agruparOutrosVinculosPorCpf(List<SrhOutrasContribuicoesModel> listaOutrosVinculos) {
		// The CPF is read through pessoaPublica and pessoaFisica, so a record missing either
		// throws NullPointerException.
		Map<String, List<SrhOutrasContribuicoesModel>> mapOutrosVinculosPorCpf = new HashMap<>();
		for (SrhOutrasContribuicoesModel outroVinculo : listaOutrosVinculos) {
			String cpf = outroVinculo.getPessoaPublica().getPessoaFisica().getCpf();
			if (!mapOutrosVinculosPorCpf.containsKey(cpf)) {
				mapOutrosVinculosPorCpf.put(cpf, new ArrayList<SrhOutrasContribuicoesModel>());
			}
			mapOutrosVinculosPorCpf.get(cpf).add(outroVinculo);
		}
		return mapOutrosVinculosPorCpf;
	}

	public static SrhPessoaFisicaModel recuperarPessoaFisicaPorCpf(String cpf, Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica) {
		// Linear scan of the keys; returns the first person whose CPF equals the argument, or null
		// when none does. The argument is the right-hand side of equals, so a null cpf yields null
		// rather than an exception unless a key has a null CPF.
		for (SrhPessoaFisicaModel pessoaFisica : mapPessoaPublicaPorPessoaFisica.keySet()) {
			if (pessoaFisica.getCpf().equals(cpf)) {
				return pessoaFisica;
			}
		}
		return null;
	}

	public static SrhPessoaPublicaModel recuperarPessoaPublica(SrhPessoaFisicaModel pessoaFisica, Integer matricula, Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica) {
		// The person must be a key of the map: for an absent key get returns null and the loop
		// throws NullPointerException. Returns the first registration whose matricula equals the
		// argument, or null.
		List<SrhPessoaPublicaModel> listaPessoaPublica = mapPessoaPublicaPorPessoaFisica.get(pessoaFisica);
		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			if (pessoaPublica.getMatricula().equals(matricula)) {
				return pessoaPublica;
			}
		}
		return null;
	}

	public static EsocialGrauExposicaoType recuperarGrauExposicao(SrhOcorrenciaSefipModel ocorrenciaSefipModel) {
		// A null occurrence yields null, but a non-null occurrence with a null code throws
		// NullPointerException, since a switch on a String calls hashCode on it.
		if (ocorrenciaSefipModel == null) {
			return null;
		}
		// Codes come in pairs that map to the same grade ("02" and "06", "03" and "07", "04" and
		// "08"); every other code, including an empty one, falls to NAO_ENSEJADOR.
		switch (ocorrenciaSefipModel.getCodigo()) {
		case "02":
			return EsocialGrauExposicaoType.FAE15_12;

		case "06":
			return EsocialGrauExposicaoType.FAE15_12;

		case "03":
			return EsocialGrauExposicaoType.FAE20_09;

		case "07":
			return EsocialGrauExposicaoType.FAE20_09;

		case "04":
			return EsocialGrauExposicaoType.FAE25_06;

		case "08":
			return EsocialGrauExposicaoType.FAE25_06;

		default:
			return EsocialGrauExposicaoType.NAO_ENSEJADOR;
		}
	}

	public static EsocialAbrangenciaDecisaoType recuperarTipoIncidencia(TpIncidenciaVinculoProcessoType tpIncidenciaVinculoProcessoType) {
		if (tpIncidenciaVinculoProcessoType == null) {
			return null;
		}
		// FGTS and PREVIDENCIA both map to CONTRIBUICOES_SOCIAIS and IRRF maps to IRRF; any other
		// incidence type, like a null argument, gives null, so callers must handle null.
		switch (tpIncidenciaVinculoProcessoType) {
		case IRRF:
			return EsocialAbrangenciaDecisaoType.IRRF;

		case FGTS:
			return EsocialAbrangenciaDecisaoType.CONTRIBUICOES_SOCIAIS;

		case PREVIDENCIA:
			return EsocialAbrangenciaDecisaoType.CONTRIBUICOES_SOCIAIS;

		default:
			return null;
		}
	}

	public static BigInteger recuperarCodSusp(SrhVerbaProcessoModel verbaProcesso) {
		// Returns the code of the first suspension whose indicator is DDFC in list order, parsed
		// as a BigInteger; a non-numeric code throws NumberFormatException, and a process with no
		// DDFC suspension yields null.
		List<SrhProcessoSuspensaoModel> listaSuspencoes = verbaProcesso.getProcesso().getListaProcessoSuspensao();
		for (SrhProcessoSuspensaoModel suspensao : listaSuspencoes) {
			if (suspensao.getTipoIndicativo().equals(TpIndicativoSuspensaoProcessoSrhType.DDFC)) {
				return new BigInteger(suspensao.getCodigo());
			}
		}
		return null;
	}

	public static boolean possuiVerba(EsocialNaturezaRubrica naturezaRubrica, TpCalculoType tpCalculo, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf) {
		// True as soon as one row has both the given rubric nature and the given calculation type;
		// equals is called on the row's values, so a row with a null nature or type throws
		// NullPointerException.
		for (EsocialGeradorEnvios1200QueryView itemView : itensCalculoViewPorCpf) {
			if (itemView.getNaturezaRubrica().equals(naturezaRubrica) && itemView.getTpCalculo().equals(tpCalculo)) {
				return true;
			}
		}
		return false;
	}

	public static boolean possuiVerba(EsocialNaturezaRubrica naturezaRubrica, List<SrhItemCalculoRpaModel> itensCalculoRpaPorCpf) {
		// The null check on the alternative verb's nature lets items without a nature be skipped
		// instead of throwing; verbaAlternativa itself must not be null.
		for (SrhItemCalculoRpaModel reg : itensCalculoRpaPorCpf) {
			if (reg.getVerbaAlternativa().getNaturezaRubrica() != null && reg.getVerbaAlternativa().getNaturezaRubrica().equals(naturezaRubrica)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Keeps every row whose calculation type is not RESCISAO or RESCISAO_COMPLEMENTAR. A
	 * rescission row is dropped only when all three hold: the person's regime is CLT, the person
	 * is not a worker without employment bond outside category 721, and the dismissal does not
	 * call for the rubrics to go in the S-1200. For example a CLT employee with bond whose
	 * rescission motive does not pass EsocialUtils.motivoDesligamentoSemVerbasNoS2299 has its
	 * rescission rows removed, while a CLT worker without bond in category 101 keeps them.
	 */
	public static List<EsocialGeradorEnvios1200QueryView> removerItensCalculoDeRescisaoERescisaoComplementarQueNaoForemDeCltSemVinvuloComCategoriaDiferente721(
			List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpf, List<SrhPessoaPublicaModel> listaPessoaPublica,
			Map<Integer, SrhRescisaoModel> mapRescisoesPorMatricula) {
		List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorCpfFiltrados = new ArrayList<>();

		// Built once per call so each row can find its registration by idPessoaPublica;
		// listaPessoaPublica must contain every registration referenced by rescission rows, or
		// pessoaPublica below is null and reading its regime throws.
		Map<Integer, SrhPessoaPublicaModel> mapPessoaPublicaPorIdpessoaPublica = agruparPessoaPublicaPorIdPessoaPublica(listaPessoaPublica);

		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewPorCpf) {
			SrhPessoaPublicaModel pessoaPublica = mapPessoaPublicaPorIdpessoaPublica.get(itemCalculoView.getIdPessoaPublica());

			if (tipoCalculoRescisao(itemCalculoView.getTpCalculo())) {

				boolean semVinculoDiferente721 = semVinculoComCategoriaDiferente721(itemCalculoView, pessoaPublica);
				boolean comVinculo = EsocialUtils.ehTrabalhadorComVinculo(pessoaPublica);
				// Because of the && the rescission lookup runs only for workers with bond;
				// mapRescisoesPorMatricula is keyed by matriculaSrh, and a missing entry passes
				// null to EsocialUtils.
				boolean motivoExigeRubricasNoS1200 = comVinculo && EsocialUtils.motivoDesligamentoSemVerbasNoS2299(mapRescisoesPorMatricula.get(itemCalculoView.getMatriculaSrh()));

				if (regimeClt(pessoaPublica.getTpEsocialRegimeTrabalhista()) && !semVinculoDiferente721 && !motivoExigeRubricasNoS1200) {
					continue;
				}
			}
			itensCalculoViewPorCpfFiltrados.add(itemCalculoView);
		}
		return itensCalculoViewPorCpfFiltrados;
	}

	private static boolean semVinculoComCategoriaDiferente721(EsocialGeradorEnvios1200QueryView itemCalculoView, SrhPessoaPublicaModel pessoaPublica) {
		// Both conditions are needed: a worker without bond in category 721 returns false here and
		// so can still be removed by the CLT rule.
		if (EsocialUtils.ehTrabalhadorSemVinculo(pessoaPublica) && !categoria721(itemCalculoView.getCodCategoria())) {
			return true;
		}
		return false;
	}

	private static boolean tipoCalculoRescisao(TpCalculoType tpCalculo) {
		// Null or any type other than the two rescission types returns false.
		if (!TpCalculoType.RESCISAO.equals(tpCalculo) && !TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo)) {
			return false;
		}
		return true;
	}

	private static boolean regimeClt(TpEsocialRegimeTrabalhistaType regime) {
		// A null regime counts as not CLT, which keeps the rescission rows of people with no
		// regime set.
		if (regime == null) {
			return false;
		} else if (TpEsocialRegimeTrabalhistaType.CLT.equals(regime)) {
			return true;
		}
		return false;
	}

	private static boolean categoria721(String codCategoria) {
		// Null or empty codes are treated as a different category, so for a worker without bond
		// they make semVinculoComCategoriaDiferente721 true.
		if (codCategoria == null || codCategoria.isEmpty()) {
			return false;
		} else if (codCategoria.contentEquals(CATEGORIA_CONTRIBUINTE_INDIVIDUAL_DIRETOR_NAO_EMPREGADO_COM_FGTS)) {
			return true;
		}
		return false;
	}

	private static Map<Integer, SrhPessoaPublicaModel> agruparPessoaPublicaPorIdPessoaPublica(List<SrhPessoaPublicaModel> listaPessoaPublica) {
		// If two registrations share an id the last one in the list wins.
		Map<Integer, SrhPessoaPublicaModel> mapPessoaPublicaPorIdpessoaPublica = new HashMap<>();

		for (SrhPessoaPublicaModel pessoaPublica : listaPessoaPublica) {
			Integer idPessoaPublica = pessoaPublica.getIdPessoaPublica();
			mapPessoaPublicaPorIdpessoaPublica.put(idPessoaPublica, pessoaPublica);
		}
		return mapPessoaPublicaPorIdpessoaPublica;
	}

	public static List<EsocialGeradorEnvios1200QueryView> removerItensCalculoDeDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
		List<EsocialGeradorEnvios1200QueryView> itensCalculoViewFiltrados = new ArrayList<>();
		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
			// Drops rows of the three thirteenth-salary calculation types (first installment,
			// second installment and its complement); rows with a null type are kept.
			if (TpCalculoType.DECIMO_1A_PARCELA.equals(itemCalculoView.getTpCalculo()) ||
					TpCalculoType.DECIMO_2A_PARCELA.equals(itemCalculoView.getTpCalculo()) ||
					TpCalculoType.DECIMO_2A_PARCELA_COMP.equals(itemCalculoView.getTpCalculo())) {
				continue;
			}
			itensCalculoViewFiltrados.add(itemCalculoView);
		}
		return itensCalculoViewFiltrados;
	}

	public static List<EsocialGeradorEnvios1200QueryView> recuperarItensCalculoDeDecimoTerceiroPrimeiraSegundaParcela(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
		List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro = new ArrayList<>();
		// Two separate ifs, but a row has one type so it is added at most once; the complement
		// type DECIMO_2A_PARCELA_COMP is left out and handled by the next method.
		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
			if (TpCalculoType.DECIMO_1A_PARCELA.equals(itemCalculoView.getTpCalculo())) {
				itensCalculoViewDecimoTerceiro.add(itemCalculoView);
			}
			if (TpCalculoType.DECIMO_2A_PARCELA.equals(itemCalculoView.getTpCalculo())) {
				itensCalculoViewDecimoTerceiro.add(itemCalculoView);
			}
		}
		return itensCalculoViewDecimoTerceiro;
	}

	public static List<EsocialGeradorEnvios1200QueryView> recuperarItensCalculoDecimoSegundaParcelaComplementar(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
		List<EsocialGeradorEnvios1200QueryView> itensCalculoDecimoSegundaParcelaComplementar = new ArrayList<>();
		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoView) {
			if (TpCalculoType.DECIMO_2A_PARCELA_COMP.equals(itemCalculoView.getTpCalculo())) {
				itensCalculoDecimoSegundaParcelaComplementar.add(itemCalculoView);
			}
		}
		return itensCalculoDecimoSegundaParcelaComplementar;
	}

	public static ItensRemun gerarLiquidoAdiantamentoDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
		// Net value of the thirteenth rows, traced below. The code and table come from the first
		// row, so an empty list throws NoSuchElementException.
		BigDecimal liquido = valorLiquidoVantagemDesconto(itensCalculoViewDecimoTerceiro);
		ItensRemun itemRemun = new ItensRemun();
		// The rubric number is always VERBA_ADIANTAMENTO_DECIMO; only the redirection attributes
		// (FGTS base count, person type, verb type) come from the first row.
		itemRemun.setCodRubr(tratarNumeroVerInformadaPorParametro(itensCalculoViewDecimoTerceiro.iterator().next(), new Integer(VERBA_ADIANTAMENTO_DECIMO), ehAposentadoOuPensionistaComMolestiaGrave));
		itemRemun.setIdeTabRubr(recuperarTabelaRubricaCalculoDecimoTerceiro(itensCalculoViewDecimoTerceiro));
		itemRemun.setVrRubr(liquido);
		itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
		return itemRemun;
	}

	private static BigDecimal valorLiquidoVantagemDesconto(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro) {
		// Sums VANTAGEM values and subtracts DESCONTO values; rows of any other verb type are
		// ignored. For example vantagens 1000 and 200 with a desconto of 150 give 1050. An empty
		// list gives zero and a null value on a counted row throws NullPointerException.
		BigDecimal liquido = BigDecimal.ZERO;
		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewDecimoTerceiro) {
			if (TpVerbaType.VANTAGEM.equals(itemCalculoView.getTpVerba())) {
				liquido = liquido.add(itemCalculoView.getValor());
			}
			if (TpVerbaType.DESCONTO.equals(itemCalculoView.getTpVerba())) {
				liquido = liquido.subtract(itemCalculoView.getValor());
			}
		}
		return liquido;
	}

	public static List<EsocialGeradorEnvios1200QueryView> removerVerbaDescontoAdiantamentoDecimoTerceiroCasoNaoSejaDezembro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {
		List<EsocialGeradorEnvios1200QueryView> itensFiltrados = new ArrayList<>();
		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewPorMatricula) {
			// Drops a row only when both its competency month is not 12 and its verb number equals
			// VERBA_DESCONTO_ADIANTAMENTO_DECIMO; in month 12 the row is kept. Month and verb
			// number must not be null.
			if (!itemCalculoView.getNrMesCompetencia().equals(DEZEMBRO) && itemCalculoView.getNrVerba().equals(new Integer(VERBA_DESCONTO_ADIANTAMENTO_DECIMO))) {
				continue;
			}
			itensFiltrados.add(itemCalculoView);
		}
		return itensFiltrados;
	}

	public static Integer recuperarMesCalculoDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {
		// Reads the competency month of the first row only, so the list must be non-empty and is
		// assumed to hold one calculation.
		return itensCalculoViewPorMatricula.iterator().next().getNrMesCompetencia();
	}

	public static String recuperarTabelaRubricaCalculoDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorMatricula) {
		// Also used by the holiday discount line below; it simply returns the first row's rubric
		// table.
		return itensCalculoViewPorMatricula.iterator().next().getTabelaRubrica();
	}

	public static ItensRemun gerarDescontoAdicantamentoDecimoTerceiro(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewDecimoTerceiro, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
		// Same net-value calculation and first-row attributes as the advance line; only the rubric
		// number differs (VERBA_DESCONTO_ADIANTAMENTO_DECIMO).
		BigDecimal liquido = valorLiquidoVantagemDesconto(itensCalculoViewDecimoTerceiro);
		ItensRemun itemRemun = new ItensRemun();
		itemRemun.setCodRubr(tratarNumeroVerInformadaPorParametro(itensCalculoViewDecimoTerceiro.iterator().next(), new Integer(VERBA_DESCONTO_ADIANTAMENTO_DECIMO), ehAposentadoOuPensionistaComMolestiaGrave));
		itemRemun.setIdeTabRubr(recuperarTabelaRubricaCalculoDecimoTerceiro(itensCalculoViewDecimoTerceiro));
		itemRemun.setVrRubr(liquido);
		itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
		return itemRemun;
	}

	public static boolean possuiItensRemuneracao(InfoPerApur infoPerApur) {
		// Looks only at the first establishment and its first remuneration block; items held in
		// later entries are not seen. A null or empty list at either level returns false.
		if (infoPerApur.getIdeEstabLot() == null || infoPerApur.getIdeEstabLot().isEmpty()) {
			return false;
		} else {
			IdeEstabLotPerApur ideEstabLotPerApur = infoPerApur.getIdeEstabLot().iterator().next();
			if (ideEstabLotPerApur.getRemunPerApur() == null || ideEstabLotPerApur.getRemunPerApur().isEmpty()) {
				return false;
			}
			RemunPerApur remunPerApur = ideEstabLotPerApur.getRemunPerApur().iterator().next();
			return remunPerApur.getItensRemun() != null && !remunPerApur.getItensRemun().isEmpty();
		}
	}

	public static Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> agruparLancamentoVerbasInformativasPorMatricula(List<SrhMovimentoVerbaAlternativaModel> listaLancamentoVerbasAlternativas) {
		// Matricula is read from each entry's pessoaPublica; entries keep input order within each
		// matricula.
		Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasPorMatricula = new HashMap<>();

		for (SrhMovimentoVerbaAlternativaModel reg : listaLancamentoVerbasAlternativas) {
			Integer matricula = reg.getPessoaPublica().getMatricula();
			if (!mapLancamentosVerbasAlternativasPorMatricula.containsKey(matricula)) {
				mapLancamentosVerbasAlternativasPorMatricula.put(matricula, new ArrayList<SrhMovimentoVerbaAlternativaModel>());
			}
			mapLancamentosVerbasAlternativasPorMatricula.get(matricula).add(reg);
		}
		return mapLancamentosVerbasAlternativasPorMatricula;
	}

	public static List<SrhMovimentoVerbaAlternativaModel> recuperarListaLancamentoVerbasAlternativasSeTipoCalculoMensal(List<SrhMovimentoVerbaAlternativaModel> listaLancamentosVerbasAlternativasPorMatricula, TpCalculoType tpCalculo) {
		// Returns null, not an empty list, for any non-MENSAL type, so callers must check for null
		// before iterating.
		if (!TpCalculoType.MENSAL.equals(tpCalculo)) {
			return null;
		}
		return listaLancamentosVerbasAlternativasPorMatricula;
	}

	public static Collection<ItensRemun> somarVerbasInformativasDuplicadas(List<ItensRemun> itensRemunVerbasAlternativasTemp) {
		// Merges items that share a rubric code: the first item for a code is kept and later
		// values are added into it, so the first input object's vrRubr is changed in place. For
		// example codes A=10, B=3, A=5 give A=15 and B=3. The result is a view over a HashMap, so
		// its order does not follow the input.
		Map<String, ItensRemun> mapItemRemuVerbaAlternativaPorNr = new HashMap<>();

		for (ItensRemun reg : itensRemunVerbasAlternativasTemp) {
			String nrVerbaAlternativa = reg.getCodRubr();
			BigDecimal valorRubrica = reg.getVrRubr();

			if (mapItemRemuVerbaAlternativaPorNr.containsKey(nrVerbaAlternativa)) {
				// A later duplicate with a null value throws NullPointerException here; the kept
				// item's value may be null only if no duplicate follows it.
				mapItemRemuVerbaAlternativaPorNr.get(nrVerbaAlternativa).setVrRubr(valorRubrica.add( 
						mapItemRemuVerbaAlternativaPorNr.get(nrVerbaAlternativa).getVrRubr()));
			} else {
				mapItemRemuVerbaAlternativaPorNr.put(nrVerbaAlternativa, reg);
			}
		}
		return mapItemRemuVerbaAlternativaPorNr.values();
	}

	public static Map<String, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorCpf(List<SrhItemCalculoRpaModel> itensCalculoRpa) {
		Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorCpf = new HashMap<>();
		for (SrhItemCalculoRpaModel reg : itensCalculoRpa) {
			// The CPF is reached through calculoRpa, autonomoRpa, autonomo and pessoaFisica; each
			// link must be present.
			String cpf = reg.getCalculoRpa().getAutonomoRpa().getAutonomo().getPessoaFisica().getCpf();
			if (!mapItensCalculoRpaPorCpf.containsKey(cpf)) {
				mapItensCalculoRpaPorCpf.put(cpf, new ArrayList<SrhItemCalculoRpaModel>());
			}
			mapItensCalculoRpaPorCpf.get(cpf).add(reg);
		}
		return mapItensCalculoRpaPorCpf;
	}

	public static Map<String, SrhAutonomoRpaModel> agruparAutonomoPorCpf(List<SrhAutonomoRpaModel> dadosAutonomoRpa) {
		Map<String, SrhAutonomoRpaModel> mapAutonomoPorCpf = new HashMap<>();
		for (SrhAutonomoRpaModel reg : dadosAutonomoRpa) {
			String cpf = reg.getAutonomo().getPessoaFisica().getCpf();
			// Keeps the first record for a CPF and ignores later ones, unlike agruparPorCpf
			// further down, which keeps the last.
			if (!mapAutonomoPorCpf.containsKey(cpf)) {
				mapAutonomoPorCpf.put(cpf, reg);
			}
		}
		return mapAutonomoPorCpf;
	}

	public static Map<String, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorCodCategoria(List<SrhItemCalculoRpaModel> itensCalculoRpaPorCpf) {
		Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculorPAPorCodCategoria = new HashMap<>();
		for (SrhItemCalculoRpaModel reg : itensCalculoRpaPorCpf) {
			// The category code comes from the autonomous worker's own Tabela 1 category; a worker
			// without that category throws NullPointerException.
			String codCategoria = reg.getCalculoRpa().getAutonomoRpa().getAutonomo().getCategoriaTrabalhadorTabela1().getCodigo();
			if (!mapItensCalculorPAPorCodCategoria.containsKey(codCategoria)) {
				mapItensCalculorPAPorCodCategoria.put(codCategoria, new ArrayList<SrhItemCalculoRpaModel>());
			}
			mapItensCalculorPAPorCodCategoria.get(codCategoria).add(reg);
		}
		return mapItensCalculorPAPorCodCategoria;
	}

	public static Map<Integer, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorMatricula(List<SrhItemCalculoRpaModel> itensCalculoRpa) {
		Map<Integer, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorMatricula = new HashMap<>();
		for (SrhItemCalculoRpaModel reg : itensCalculoRpa) {
			// Matricula is that of the autonomous worker linked to the RPA calculation.
			Integer matricula = reg.getCalculoRpa().getAutonomoRpa().getAutonomo().getMatricula();
			if (!mapItensCalculoRpaPorMatricula.containsKey(matricula)) {
				mapItensCalculoRpaPorMatricula.put(matricula, new ArrayList<SrhItemCalculoRpaModel>());
			}
			mapItensCalculoRpaPorMatricula.get(matricula).add(reg);
		}
		return mapItensCalculoRpaPorMatricula;
	}

	public static Map<Integer, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorIdCalculo(List<SrhItemCalculoRpaModel> itensCalculoViewRpa) {
		// Groups RPA items by the id of their calculation so each calculation's items can be
		// handled together.
		Map<Integer, List<SrhItemCalculoRpaModel>> mapItensCalculoViewPorIdCalculoRpa = new HashMap<>();

		for (SrhItemCalculoRpaModel reg : itensCalculoViewRpa) {
			Integer idCalculoRpa = reg.getCalculoRpa().getIdCalculoRpa();

			if (!mapItensCalculoViewPorIdCalculoRpa.containsKey(idCalculoRpa)) {
				mapItensCalculoViewPorIdCalculoRpa.put(idCalculoRpa, new ArrayList<SrhItemCalculoRpaModel>());
			}
			mapItensCalculoViewPorIdCalculoRpa.get(idCalculoRpa).add(reg);
		}
		return mapItensCalculoViewPorIdCalculoRpa;
	}

	public static Map<Integer, SrhRescisaoModel> agruparRescisaoPorIdPessoaPublica(List<SrhRescisaoModel> rescisoes) {
		Map<Integer, SrhRescisaoModel> mapRescisaoPorIdPessoaPublica = new HashMap<>();

		for (SrhRescisaoModel reg : rescisoes) {
			// One rescission per registration: if two rescissions share an idPessoaPublica the
			// last in the list replaces the earlier one.
			Integer idPessoaPublica = reg.getPessoaPublica().getIdPessoaPublica();
			mapRescisaoPorIdPessoaPublica.put(idPessoaPublica, reg);
		}
		return mapRescisaoPorIdPessoaPublica;
	}

	public static boolean deveGerarInfoAgNocivo(SrhPessoaPublicaModel pessoaPublica) {
		// Starts false and is only ever set to true, so either check below is enough; a person
		// without a Tabela 1 category always returns false.
		boolean deveGerar = false;

		if (pessoaPublica.getCategoriaTrabalhadorTabela1() != null) {
			// The category code is parsed with new Integer, so a non-numeric code throws
			// NumberFormatException.
			if (EsocialUtils.possuiValor(new Integer(pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo()), CODCATEG_PARA_GERAR_INFOAGNOCIVO)) {
				deveGerar = true;
			}
			// Ceded-worker case: the category in the cessão data must be in the main list and the
			// person's own category must be in the ceded list. For example own category 410 with
			// cessão category 301 gives true, while own 410 with no cessão data gives false.
			if ((pessoaPublica.getDadosCessao() != null) && (pessoaPublica.getDadosCessao().getCategoriaTrabalhadorTabela1() != null)
					&& EsocialUtils.possuiValor(new Integer(pessoaPublica.getDadosCessao().getCategoriaTrabalhadorTabela1().getCodigo()), CODCATEG_PARA_GERAR_INFOAGNOCIVO)
					&& EsocialUtils.possuiValor(new Integer(pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo()), CODCATEG_PARA_GERAR_INFOAGNOCIVO_TRABALHADOR_CEDIDO)) {
				deveGerar = true;
			}
		}
		return deveGerar;

	}
	
	public static String gerarNrVerbaAlternativa(String nrVerbaAlternativa) {
		// Prefixes "ALT" to the number after TreatString.ajustaTamanhoAEsquerda with width 3 and
		// fill '0'; the RRA variant at the end of the class appends the number without that
		// adjustment.
		return "ALT" + TreatString.ajustaTamanhoAEsquerda(nrVerbaAlternativa, 3, '0');
	}

	/**
	 * As rubricas de férias vencidas de rescisao de competencia anterior devem ser enviadas na competencia atual
	 */
	public static List<EsocialGeradorEnvios1200QueryView> removerItensCalculoQueNaoSaoDaCompetenciaProcessamento(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
		// Only RESCISAO rows are filtered; RESCISAO_COMPLEMENTAR and every other type pass through
		// unchanged.
		List<EsocialGeradorEnvios1200QueryView> itensCalculoDestaCompetencia = new ArrayList<>();
		for (EsocialGeradorEnvios1200QueryView item : itensCalculoView) {
			if (TpCalculoType.RESCISAO.equals(item.getTpCalculo())) {
				if (ehCalculoRescisaoVerbaComNaturezaRubricaEsocialFeriasVenciadasDeCompetenciaAnterior(item)) {
					itensCalculoDestaCompetencia.add(item);
				} else {
					continue;
				}
			} else {
				itensCalculoDestaCompetencia.add(item);
			}
		}
		return itensCalculoDestaCompetencia;
	}

	private static boolean ehCalculoRescisaoVerbaComNaturezaRubricaEsocialFeriasVenciadasDeCompetenciaAnterior(EsocialGeradorEnvios1200QueryView item) {
		// Repeats the RESCISAO check so the method gives a correct answer when called on its own.
		if (!TpCalculoType.RESCISAO.equals(item.getTpCalculo())) {
			return false;
		}
		// Compares two competencies of the same row: the one of the calculation and the one stored
		// on the item.
		Competencia competenciaCalculo = new Competencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia());
		Competencia competenciaItemCalculo = new Competencia(item.getNrAnoCompetenciaItemCalculo(), item.getNrMesCompetenciaItemCalculo());

		// The item must be strictly earlier than the calculation; for example a calculation
		// competency of month 5 with an item competency of month 3 of the same year passes, while
		// equal competencies return false.
		if (competenciaItemCalculo.getCompetenciaComoUnicoInt() >= competenciaCalculo.getCompetenciaComoUnicoInt()) {
			return false;
		}

		if (!ehNaturezaRubricaFeriasPagaEmRescisao(item.getNaturezaRubrica())) {
			return false;
		}

		return true;
	}

	private static boolean ehNaturezaRubricaFeriasPagaEmRescisao(EsocialNaturezaRubrica naturezaRubrica) {
		// True only for natures COD_6004, COD_6006 and COD_6007; a null nature throws
		// NullPointerException because equals is called on it.
		boolean ehNautezaFeriasRescisao = false;
		if (naturezaRubrica.equals(EsocialNaturezaRubrica.COD_6004)) {
			ehNautezaFeriasRescisao = true;
		} else if (naturezaRubrica.equals(EsocialNaturezaRubrica.COD_6006)) {
			ehNautezaFeriasRescisao = true;
		} else if (naturezaRubrica.equals(EsocialNaturezaRubrica.COD_6007)) {
			ehNautezaFeriasRescisao = true;
		}
		return ehNautezaFeriasRescisao;
	}

	public static List<EsocialGeradorEnvios1200QueryView> garantirQueNaoExisteItemDuplicado(List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
		// Duplicates are judged by the view's equals and hashCode; the result is a new list whose
		// order does not follow the input.
		Set<EsocialGeradorEnvios1200QueryView> setItensCalculoModelView = new HashSet<>(itensCalculoView);
		return new ArrayList<>(setItensCalculoModelView);
	}

	public static List<SrhOutrasContribuicoesModel> filtrarOutrosVinculosAtivosNaCompetencia(List<SrhOutrasContribuicoesModel> listaOutrosVinculos, Competencia competenciaProcessamento) {
		List<SrhOutrasContribuicoesModel> listaFiltrada = new ArrayList<>();
		for (SrhOutrasContribuicoesModel outroVinculo : listaOutrosVinculos) {
			// Both competencies are reduced with getCompetenciaComoUnicoInt and compared as ints;
			// the start competency must not be null.
			int cmpInicio = outroVinculo.getCompetencia().paraCompetencia().getCompetenciaComoUnicoInt();
			int cmpProcessamento = competenciaProcessamento.getCompetenciaComoUnicoInt();

			// A link with no end competency is active from its start onward; with an end it is
			// active only within the inclusive range start ≤ processing ≤ end, so a link ending in
			// the processing competency still counts.
			if (outroVinculo.getCompetenciaFim() == null) {
				if (cmpProcessamento >= cmpInicio) {
					listaFiltrada.add(outroVinculo);
				}
				continue;
			}

			int cmpFim = outroVinculo.getCompetenciaFim().paraCompetencia().getCompetenciaComoUnicoInt();
			if (cmpProcessamento >= cmpInicio && cmpProcessamento <= cmpFim) {
				listaFiltrada.add(outroVinculo);
			}
		}
		return listaFiltrada;
	}

	public static boolean possuiDemonstrativoDeValoresDevidos(S1200EnvioDTO dto) {
		if (dto.getEvtRemun().getDmDev() == null || dto.getEvtRemun().getDmDev().isEmpty()) {
			return false;
		}
		return true;
	}

	public static List<S1200EnvioDTO> adicionarAutonomosAgrupandoCasoNecessario(List<S1200EnvioDTO> listaEnviosGerados, List<S1200EnvioDTO> listaAutonomosGerados) {
		// Two steps: autonomous-worker DTOs whose CPF already has a regular send have their DmDev
		// lists appended to that send, then DTOs whose CPF has no send are added as sends of their
		// own. listaEnviosGerados is changed in place and returned; the autonomous DTOs' DmDev
		// lists are not copied, only their elements are appended.
		List<S1200EnvioDTO> listaAutonomosParaAgrupar = recuperarAutonomosParaAgrupar(listaEnviosGerados, listaAutonomosGerados);
		for (S1200EnvioDTO envio : listaEnviosGerados) {
			for (S1200EnvioDTO autonomo : listaAutonomosParaAgrupar) {
				if (envio.getCpf().equals(autonomo.getCpf())) {
					envio.getEvtRemun().getDmDev().addAll(autonomo.getEvtRemun().getDmDev());
				}
			}
		}
		// Runs after the merge; merging does not change CPFs, so the same set of existing CPFs
		// decides which autonomous DTOs are added.
		List<S1200EnvioDTO> listaAutonomosParaAdicionar = recuperarAutonomosParaAdicionar(listaEnviosGerados, listaAutonomosGerados);
		listaEnviosGerados.addAll(listaAutonomosParaAdicionar);
		return listaEnviosGerados;
	}

	private static List<S1200EnvioDTO> recuperarAutonomosParaAgrupar(List<S1200EnvioDTO> envios, List<S1200EnvioDTO> listaAutonomos) {
		List<S1200EnvioDTO> listaAutonomosParaAgrupar = new ArrayList<>();
		// Built with agruparPorCpf, so when two autonomous DTOs share a CPF only the last one is
		// found here.
		Map<String, S1200EnvioDTO> mapAutonomosPorCpf = agruparPorCpf(listaAutonomos);
		for (S1200EnvioDTO envio : envios) {
			if (mapAutonomosPorCpf.containsKey(envio.getCpf())) {
				listaAutonomosParaAgrupar.add(mapAutonomosPorCpf.get(envio.getCpf()));
			}
		}
		return listaAutonomosParaAgrupar;
	}

	private static List<S1200EnvioDTO> recuperarAutonomosParaAdicionar(List<S1200EnvioDTO> envios, List<S1200EnvioDTO> listaAutonomos) {
		List<S1200EnvioDTO> listaAutonomosParaAdicionar = new ArrayList<>();
		// Checks against the CPFs of the regular sends only; every autonomous DTO whose CPF is
		// absent is added, including several with the same CPF.
		Map<String, S1200EnvioDTO> mapEnviosPorCpf = agruparPorCpf(envios);
		for (S1200EnvioDTO autonomo : listaAutonomos) {
			if (!mapEnviosPorCpf.containsKey(autonomo.getCpf())) {
				listaAutonomosParaAdicionar.add(autonomo);
			}
		}
		return listaAutonomosParaAdicionar;
	}

	private static Map<String, S1200EnvioDTO> agruparPorCpf(List<S1200EnvioDTO> dtos) {
		Map<String, S1200EnvioDTO> mapDtoPorCpf = new HashMap<>();
		for (S1200EnvioDTO dto : dtos) {
			// put overwrites, so the last DTO for a CPF wins.
			mapDtoPorCpf.put(dto.getCpf(), dto);
		}
		return mapDtoPorCpf;
	}

	public static List<EsocialGeradorEnvios1200QueryView> adicionarItensDeFeriasNoMensal(TpCalculoType tpCalculo, Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorTpCalculo, Competencia cmpProcessamento) {
		// Returns an empty list, never null, when nothing is added, so recuperarItensCalculo can
		// call addAll on the result directly.
		List<EsocialGeradorEnvios1200QueryView> itensCalculoViewFeriasParaAdicionar = new ArrayList<>();
		if (!TpCalculoType.MENSAL.equals(tpCalculo)) {
			return itensCalculoViewFeriasParaAdicionar;
		}

		// The MENSAL list must exist when tpCalculo is MENSAL, since contemCodigoFerias iterates
		// it without a null check.
		if (contemCodigoFerias(mapItensCalculoViewPorTpCalculo.get(TpCalculoType.MENSAL))) {
			return itensCalculoViewFeriasParaAdicionar;
		}

		// Holiday rows are pulled into the monthly send only when the same map has both MENSAL and
		// FERIAS entries.
		if (mapItensCalculoViewPorTpCalculo.keySet().contains(TpCalculoType.MENSAL) && mapItensCalculoViewPorTpCalculo.keySet().contains(TpCalculoType.FERIAS)) {
			for (EsocialGeradorEnvios1200QueryView item : mapItensCalculoViewPorTpCalculo.get(TpCalculoType.FERIAS)) {
				Competencia cmpItemCalculoFerias = new Competencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia());

				// A holiday calculation from an earlier competency is always added; one from the
				// processing competency or later is added only when its item competency equals its
				// calculation competency.
				if (cmpProcessamento.getCompetenciaComoUnicoInt() > cmpItemCalculoFerias.getCompetenciaComoUnicoInt()) {
					itensCalculoViewFeriasParaAdicionar.add(item);
					continue;
				} else {
					if (itemMesmaCompetenciaCalculo(item)) {
						itensCalculoViewFeriasParaAdicionar.add(item);
					}
				}
			}
		}
		return itensCalculoViewFeriasParaAdicionar;
	}

	private static boolean itemMesmaCompetenciaCalculo(EsocialGeradorEnvios1200QueryView item) {
		// Compares the row's calculation competency with the competency stored on the item itself,
		// relying on Competencia.equals.
		Competencia cmpCalculo = new Competencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia());
		Competencia cmpItem = new Competencia(item.getNrAnoCompetenciaItemCalculo(), item.getNrMesCompetenciaItemCalculo());
		if (cmpCalculo.equals(cmpItem)) {
			return true;
		}
		return false;
	}

	private static boolean contemCodigoFerias(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo) {
		// Returns true as soon as one row's calculation type is FERIAS; an empty list gives false.
		for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewPorTipoCalculo) {
			if (itemCalculoView.getTpCalculo().equals(TpCalculoType.FERIAS)) {
				return true;
			}
		}
		return false;
	}

	private static List<EsocialGeradorEnvios1200QueryView> filtrarItensCalculoViewComMesmaCompetenciaDeProcessamentoCalculo(List<EsocialGeradorEnvios1200QueryView> itensCalculoView, Competencia cmpProcessamento) {
		List<EsocialGeradorEnvios1200QueryView> itensCalculoViewFerias = new ArrayList<>();
		// Keeps only rows whose item competency equals the processing competency; the calculation
		// competency is not looked at.
		for (EsocialGeradorEnvios1200QueryView item : itensCalculoView) {
			Competencia competenciaItemCalculo = new Competencia(item.getNrAnoCompetenciaItemCalculo(), item.getNrMesCompetenciaItemCalculo());
			if (cmpProcessamento.equals(competenciaItemCalculo)) {
				itensCalculoViewFerias.add(item);
			}
		}
		return itensCalculoViewFerias;
	}

	public static String gerarCodRubr(TpCalculoType tpCalculo, EsocialGeradorEnvios1200QueryView itemCalculoView, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
		// Holiday verbs inside a holiday calculation are sent under their provision number; in
		// every other combination the number goes through the redirection in tratarNumeroVerba.
		if (TpCalculoType.FERIAS.equals(itemCalculoView.getTpCalculoVerba()) && TpCalculoType.FERIAS.equals(tpCalculo)) {
			return itemCalculoView.getNrVerbaProvisao();
		} else {
			return tratarNumeroVerba(itemCalculoView, ehAposentadoOuPensionistaComMolestiaGrave);
		}
	}

	public static boolean possuiFeriasAdicionalNoMensal(Set<TpCalculoType> tiposCalculoNaCompetencia, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewMensal) {
		// True only when the competency has a monthly calculation, has no separate holiday
		// calculation, and the monthly rows include at least one verb of holiday calculation type.
		if (possuiCalculoMensalSemCalculoFeriasNaCompetencia(tiposCalculoNaCompetencia) && possuiVerbasDeFeriasNoCalculoMensal(itensCalculoViewMensal)) {
			return true;
		}
		return false;
	}

	public static boolean itensCalculoDeFeriasNoMensalSaoDaMesmaCompetenciaDoCalculo(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewMensal) {
		// Only MENSAL rows are checked; the first one whose item competency differs from its
		// calculation competency makes the result false. An empty list, or one with no MENSAL
		// rows, gives true.
		for (EsocialGeradorEnvios1200QueryView item : itensCalculoViewMensal) {
			if (TpCalculoType.MENSAL.equals(item.getTpCalculo())) {
				Competencia cmpCalculo = new Competencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia());
				Competencia cmpItemCalculo = new Competencia(item.getNrAnoCompetenciaItemCalculo(), item.getNrMesCompetenciaItemCalculo());

				if (!cmpCalculo.equals(cmpItemCalculo)) {
					return false;
				}
			}
		}
		return true;
	}

	public static boolean possuiCalculoMensalSemCalculoFeriasNaCompetencia(Set<TpCalculoType> tiposCalculoNaCompetencia) {
		// For example {MENSAL} gives true, while {MENSAL, FERIAS} and {FERIAS} give false.
		if (tiposCalculoNaCompetencia.contains(TpCalculoType.MENSAL) && !tiposCalculoNaCompetencia.contains(TpCalculoType.FERIAS)) {
			return true;
		}
		return false;
	}

	public static boolean possuiVerbasDeFeriasNoCalculoMensal(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewMensal) {
		// A null list is treated like an empty one and gives false.
		if (itensCalculoViewMensal != null) {
			for (EsocialGeradorEnvios1200QueryView itemCalculoView : itensCalculoViewMensal) {
				if (TpCalculoType.FERIAS.equals(itemCalculoView.getTpCalculoVerba())) {
					return true;
				}
			}
		}
		return false;
	}

	public static DmDev adicionarVerbaDescontoLiquidoFerias(DmDev dmDev, List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
		 // Appends only to the first establishment's first remuneration block and only when
		 // remunPerApur is not null; an empty establishment or remuneration list throws
		 // IndexOutOfBoundsException. The DmDev is changed in place and returned.
		 if (dmDev.getInfoPerApur().getIdeEstabLot().get(0).getRemunPerApur() != null) {
		 dmDev.getInfoPerApur().getIdeEstabLot().get(0).getRemunPerApur().get(0).getItensRemun().add(gerarVerbaDescontoLiquidoFerias(itensCalculoViewPorTipoCalculo,ehAposentadoOuPensionistaComMolestiaGrave));
	     }
		return dmDev;
	}

	public static ItensRemun gerarVerbaDescontoLiquidoFerias(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
		ItensRemun itemRemun = new ItensRemun();
		 // The rubric number is a fixed literal passed through the same redirection as the other
		 // fixed-number lines; the other attributes and the rubric table come from the first row,
		 // so the list must be non-empty.
		 itemRemun.setCodRubr(tratarNumeroVerInformadaPorParametro(itensCalculoViewPorTipoCalculo.iterator().next(),new Integer("22007"),ehAposentadoOuPensionistaComMolestiaGrave));
		 itemRemun.setIdeTabRubr(recuperarTabelaRubricaCalculoDecimoTerceiro(itensCalculoViewPorTipoCalculo));
		 // The value is the net (vantagens minus descontos) of the holiday-type rows only; for
		 // example holiday vantagem 2000 and holiday desconto 300 give 1700, while monthly rows
		 // are ignored.
		 itemRemun.setVrRubr(valorLiquidoVantagemDesconto(filtrarPorTipoCalculoVerba(TpCalculoType.FERIAS, itensCalculoViewPorTipoCalculo)));
		 itemRemun.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
		return itemRemun;
	}

	public static List<EsocialGeradorEnvios1200QueryView> filtrarPorTipoCalculoVerba(TpCalculoType tpCalculo, List<EsocialGeradorEnvios1200QueryView> itensCalculoView) {
		// tpCalculo is the receiver of equals, so it must not be null; rows with a null verb
		// calculation type are left out.
		return itensCalculoView.stream().filter(item -> tpCalculo.equals(item.getTpCalculoVerba())).collect(Collectors.toList());
	}

	public static boolean possuiItensComCompetenciaDoCalculoNaCompetenciaDeProcessamento(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo) {
		// True as soon as one row's calculation competency equals its own item competency; an
		// empty list gives false.
		for (EsocialGeradorEnvios1200QueryView item : itensCalculoViewPorTipoCalculo) {
			Competencia competenciaCalculo = new Competencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia());
			Competencia competenciaItemCalculo = new Competencia(item.getNrAnoCompetenciaItemCalculo(), item.getNrMesCompetenciaItemCalculo());
			if (competenciaCalculo.equals(competenciaItemCalculo)) {
				return true;
			}
		}
		return false;
	}

	public static List<EsocialGeradorEnvios1200QueryView> recuperarItensCalculo(TpCalculoType tpCalculo,
			Map<TpCalculoType, List<EsocialGeradorEnvios1200QueryView>> mapItensCalculoViewPorTpCalculo, boolean possuiFeriasAdicionalNoMensal, Competencia cmpProcessamento) {
		
		// The list taken from the map is the same object the map holds, so unless it is replaced
		// by the filter below the addAll changes the map's entry too; tpCalculo must be present in
		// the map or the addAll throws NullPointerException.
		List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo = mapItensCalculoViewPorTpCalculo.get(tpCalculo);
		if (possuiFeriasAdicionalNoMensal && TpCalculoType.MENSAL.equals(tpCalculo)) {
			// When holiday verbs sit inside the monthly calculation, only monthly rows whose item
			// competency is the processing competency stay; the filter returns a new list, so the
			// map's list is not changed in that case.
			itensCalculoViewPorTipoCalculo = filtrarItensCalculoViewComMesmaCompetenciaDeProcessamentoCalculo(itensCalculoViewPorTipoCalculo, cmpProcessamento);
		}

		// For MENSAL this appends holiday rows from the FERIAS entry as chosen by
		// adicionarItensDeFeriasNoMensal; for every other type the added list is empty.
		itensCalculoViewPorTipoCalculo.addAll(adicionarItensDeFeriasNoMensal(tpCalculo, mapItensCalculoViewPorTpCalculo, cmpProcessamento));

		return itensCalculoViewPorTipoCalculo;
	}

	public static boolean possuiTodosItensNaCompetenciaProcessamento(List<EsocialGeradorEnvios1200QueryView> itensCalculoViewPorTipoCalculo, Competencia cmpProcessamento) {
		for (EsocialGeradorEnvios1200QueryView item : itensCalculoViewPorTipoCalculo) {
			// Checks the calculation competency of each row, not the item competency; an empty
			// list gives true.
			if (!cmpProcessamento.equals(new Competencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia()))) {
				return false;
			}
		}
		return true;
	}

	public static String tratarNumeroVerba(EsocialGeradorEnvios1200QueryView itemCalculoView, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
		// Delegates to EsocialUtils with the row's own verb number and its FGTS base count, person
		// type and verb type.
		return EsocialUtils.tratarNumeroVerbaRedirecionamento(itemCalculoView.getNrVerba(),itemCalculoView.getQuantidadeVerbasBaseCalculoFGTS(),itemCalculoView.getTipoPessoaPublica(),itemCalculoView.getTpVerba(), ehAposentadoOuPensionistaComMolestiaGrave);
	}
	
	public static String tratarNumeroVerInformadaPorParametro(EsocialGeradorEnvios1200QueryView itemCalculoView, Integer nrVerba, boolean ehAposentadoOuPensionistaComMolestiaGrave) {
		// Same delegation as tratarNumeroVerba, but the verb number is the one passed in while the
		// other attributes still come from the given row.
		return EsocialUtils.tratarNumeroVerbaRedirecionamento(nrVerba,itemCalculoView.getQuantidadeVerbasBaseCalculoFGTS(),itemCalculoView.getTipoPessoaPublica(),itemCalculoView.getTpVerba(), ehAposentadoOuPensionistaComMolestiaGrave);
	}

	public static Map<Integer, List<SrhFaltaModel>> agruparFaltasPorMatricula(List<SrhFaltaModel> listFaltas) {
		Map<Integer, List<SrhFaltaModel>> mapFaltasPorMatricula = new HashMap<>();
		for (SrhFaltaModel falta : listFaltas) {
			// Grouped by the matricula of the absence's registration, in input order.
			Integer matricula = falta.getPessoaPublica().getMatricula();
			if (!mapFaltasPorMatricula.containsKey(matricula)) {
				mapFaltasPorMatricula.put(matricula, new ArrayList<>());
			}
			mapFaltasPorMatricula.get(matricula).add(falta);
		}
		return mapFaltasPorMatricula;
	}
	
	public static Map<Integer, List<SrhFeriasModel>> agruparFeriasPorMatricula(List<SrhFeriasModel> listFerias) {
		Map<Integer, List<SrhFeriasModel>> mapFeriasPorMatricula = new HashMap<>();
		for (SrhFeriasModel ferias : listFerias) {
			// Grouped by the matricula of the holiday record's registration, in input order.
			Integer matricula = ferias.getPessoaPublica().getMatricula();
			if (!mapFeriasPorMatricula.containsKey(matricula)) {
				mapFeriasPorMatricula.put(matricula, new ArrayList<>());
			}
			mapFeriasPorMatricula.get(matricula).add(ferias);
		}
		return mapFeriasPorMatricula;
	}

	public static Map<Integer, CargaHorariaVO> agruparCargaHorariaPorMatricula(List<SrhPessoaPublicaModel> listPessoaPublica) {
		Map<Integer, CargaHorariaVO> mapCargaHorariaPorMatricula = new HashMap<>();
		for (SrhPessoaPublicaModel pp : listPessoaPublica) {
			// One entry per matricula; a later registration with the same matricula replaces the
			// earlier one, and each value wraps that registration's getCargaHoraria in a new
			// CargaHorariaVO.
			mapCargaHorariaPorMatricula.put(pp.getMatricula(), new CargaHorariaVO(pp.getCargaHoraria()));
		}
		return mapCargaHorariaPorMatricula;
	}
	
	public static Map<String, List<SrhItemCalculoRraModel>> agruparItensCalculoRraPorCodCategoria(List<SrhItemCalculoRraModel> itensCalculoRraPorCpf) {
		Map<String, List<SrhItemCalculoRraModel>> mapItensCalculorPAPorCodCategoria = new HashMap<>();
		for (SrhItemCalculoRraModel reg : itensCalculoRraPorCpf) {
			// The category comes from the registration linked to the RRA, not from an autonomous
			// worker as in the RPA version.
			String codCategoria = reg.getCalculoRra().getRra().getPessoaPublica().getCategoriaTrabalhadorTabela1().getCodigo();
			if (!mapItensCalculorPAPorCodCategoria.containsKey(codCategoria)) {
				mapItensCalculorPAPorCodCategoria.put(codCategoria, new ArrayList<SrhItemCalculoRraModel>());
			}
			mapItensCalculorPAPorCodCategoria.get(codCategoria).add(reg);
		}
		return mapItensCalculorPAPorCodCategoria;
	}
	
	public static Map<Integer, List<SrhItemCalculoRraModel>> agruparItensCalculoRraPorIdCalculo(List<SrhItemCalculoRraModel> itensCalculoRraPorCategoria) {
		Map<Integer, List<SrhItemCalculoRraModel>> mapItensCalculoViewPorIdCalculoRpa = new HashMap<>();
		for (SrhItemCalculoRraModel reg : itensCalculoRraPorCategoria) {
			// Grouped by the RRA calculation id so the items of each RRA calculation stay
			// together.
			Integer idCalculoRpa = reg.getCalculoRra().getIdCalculoRra();
			if (!mapItensCalculoViewPorIdCalculoRpa.containsKey(idCalculoRpa)) {
				mapItensCalculoViewPorIdCalculoRpa.put(idCalculoRpa, new ArrayList<SrhItemCalculoRraModel>());
			}
			mapItensCalculoViewPorIdCalculoRpa.get(idCalculoRpa).add(reg);
		}
		return mapItensCalculoViewPorIdCalculoRpa;
	}

	public static Map<Integer, List<SrhItemCalculoRraModel>> agruparItensCalculoRraPorMatricula(List<SrhItemCalculoRraModel> itensCalculoRraPorCategoria) {
		Map<Integer, List<SrhItemCalculoRraModel>> mapItensCalculoRpaPorMatricula = new HashMap<>();
		for (SrhItemCalculoRraModel reg : itensCalculoRraPorCategoria) {
			// Matricula is that of the registration linked to the RRA.
			Integer matricula = reg.getCalculoRra().getRra().getPessoaPublica().getMatricula();
			if (!mapItensCalculoRpaPorMatricula.containsKey(matricula)) {
				mapItensCalculoRpaPorMatricula.put(matricula, new ArrayList<SrhItemCalculoRraModel>());
			}
			mapItensCalculoRpaPorMatricula.get(matricula).add(reg);
		}
		return mapItensCalculoRpaPorMatricula;
	}

	public static String gerarNrVerbaAlternativaRRA(String nrVerbaAlternativa) {
		// Unlike gerarNrVerbaAlternativa, the number is appended as given, without width
		// adjustment.
		return "ALT" + nrVerbaAlternativa;
	}

}
