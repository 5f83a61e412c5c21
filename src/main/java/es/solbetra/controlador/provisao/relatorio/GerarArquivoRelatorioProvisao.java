/*
 * Builds a semicolon-separated CSV provision report for the selected month, with employer charges
 * worked out on thirteenth-salary (décimo terceiro) and vacation (férias) bases. gerarArquivo
 * opens one Conexao and resolves the competence, the RGPS rate record and the calculation items.
 * It then drops people whose cargo is listed in the latest provision configuration. Finally it
 * writes either one block or one block per local, unidade or órgão, where each block holds a
 * header, one row per matrícula and a totals row. The connection, reference date and RGPS record
 * live in fields that the helpers read, so those helpers depend on gerarArquivo having set them
 * first.
 */
package es.solbetra.controlador.provisao.relatorio;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.Formatter;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.previdencia.CadastroPrevidenciaVigenciaBO;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.business.provisao.relatorio.ItensCalculoRelatorioProvisaoBO;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhProvisaoConfigExercicioCargoModel;
import es.solbetra.model.SrhProvisaoConfigExercicioModel;
import es.solbetra.model.SrhProvisaoVerbaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.types.TipoConfiguracaoProvisaoType;
import es.solbetra.types.TipoProvisaoType;
import es.solbetra.types.TpAgrupadorRelatorioProvisaoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class GerarArquivoRelatorioProvisao {
	private AuxSessionModel auxSession;
	/**
	 * RGPS rate record in force on the competence's last day. It is set once per gerarArquivo call
	 * and shared by every row through obterAliquotaPatronalRGPS and obterAliquotaRatFap.
	 */
	private SrhPrevidenciaVigenciaModel previdenciaRGPS;
	/**
	 * Connection opened by gerarArquivo and kept here so obterPrevidenciaVigenteRPPSDaPessoa can
	 * query while the try block in gerarArquivo is still running.
	 */
	private Conexao conexao;
	/**
	 * Last day of the selected competence, used as the date for every RPPS vigência lookup.
	 */
	private Date dataReferencia;
	/**
	 * Keyed by previdência number. Null results are stored too, because the lookup tests
	 * containsKey rather than the value, so a number with no vigência is queried only once.
	 * Entries are kept for the life of this instance.
	 */
	private final Map<String, SrhPrevidenciaVigenciaModel> cachePrevidenciaVigenteRPPSPorNrPrevidencia = new HashMap<String, SrhPrevidenciaVigenciaModel>();
	public GerarArquivoRelatorioProvisao(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Runs the whole report inside one try-with-resources block, so the connection closes on
	 * return or on exception. The competence must be resolved first, because its last day feeds
	 * dataReferencia, the RGPS lookup and the cargo filter. A null tipoAgrupador gives one flat
	 * block; any other value splits the rows into groups.
	 */
	public Arquivo gerarArquivo(FormularioRelatorioProvisaoModelView formulario) {
		
		 try (Conexao conexao = new Conexao(auxSession)) {
			// Stored in the field before any helper runs, because the RPPS vigência lookup reads
			// it from there.
			this.conexao = conexao;
			SrhCompetenciaModel competenciaSelecionada = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getCompetencia(formulario.getMesSelecionado().getValue(), formulario.getAnoSelecionado());
			this.dataReferencia=competenciaSelecionada.getUltimoDia();
			// The RGPS record is fetched once for the competence's last day and reused for every
			// person, unlike RPPS, which is looked up per previdência number.
			previdenciaRGPS  = new PrevidenciaBO(auxSession, conexao).getUltimaPrevidenciaVigentePorTipo(TpPrevidenciaType.RGPS, competenciaSelecionada.getUltimoDia());
			List<SrhItemCalculoModel> listSrhItensCalculos = new ItensCalculoRelatorioProvisaoBO(auxSession).consultaItensCalculos(formulario,competenciaSelecionada, conexao);
			// The filter runs before grouping and totalling, so a person it removes appears in no
			// row and no total.
			listSrhItensCalculos = filtrarPorCargo(listSrhItensCalculos, competenciaSelecionada, conexao);
			// Loads every verba configured for the session's entity, whatever its provision type.
			// Each base calculation later keeps only the entries matching its own type.
			List<SrhProvisaoVerbaModel> listSrhProvisaoVerba = conexao.buscar(obterSqlSrhProvisaoVerba());
			
			StringBuilder linhasDoArquivo = new StringBuilder();
			// Without a grouping choice the whole filtered list goes into a single header, row set
			// and totals line.
			if (formulario.getTipoAgrupador() == null) {
				linhasDoArquivo.append(montarLinhasDoArquivoSemAgrupamento(listSrhItensCalculos, listSrhProvisaoVerba, competenciaSelecionada));
				
			} else {
				linhasDoArquivo.append(montarLinhasDoArquivoPorAgrupadorSelecionado(listSrhItensCalculos, listSrhProvisaoVerba,
						formulario.getTipoAgrupador(), competenciaSelecionada));
			}
			 
			// The file name carries the current date in day_month_year form, and the content is
			// encoded as UTF-8 bytes.
			return new Arquivo("Relatorio_Provisao_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".csv",linhasDoArquivo.toString().getBytes(StandardCharsets.UTF_8)); 
		}
	}

	
	/**
	 * Keeps only people whose cargo is not listed in the most recent provision configuration,
	 * meaning the one with the greatest competenciaInicial. When that configuration lists no
	 * cargos, the input list is returned unchanged. Filtering works per matrícula, so all items of
	 * a person stay or go together.
	 */
	private List<SrhItemCalculoModel> filtrarPorCargo(List<SrhItemCalculoModel> listSrhItensCalculos,
			SrhCompetenciaModel competencia, Conexao conexao) {
		List<SrhItemCalculoModel> listaFiltrada = new ArrayList<SrhItemCalculoModel>();
		List<SrhProvisaoConfigExercicioModel> listaProvConf = new ItensCalculoRelatorioProvisaoBO(auxSession).buscarProvisaoConfiguracao(competencia, conexao);
		// Sorting descending and taking the first element picks the latest configuration. An empty
		// configuration list makes next() throw NoSuchElementException under the Iterator
		// contract.
		Set<SrhProvisaoConfigExercicioCargoModel> provisaoConfigCargos = Ordenador.ordenarDesc(listaProvConf , "competenciaInicial").iterator().next().getProvisaoConfigCargos();
		if(provisaoConfigCargos == null || provisaoConfigCargos.isEmpty()) {
			return listSrhItensCalculos;
		}
		TreeMap<Integer, List<SrhItemCalculoModel>> mapItensCalculosPorMatricula = agruparItensCalculoPorMatricula(listSrhItensCalculos);
		// Iterating the TreeMap keys means the filtered list comes back ordered by ascending
		// matrícula instead of in the input order.
		for(Integer matricula : mapItensCalculosPorMatricula.keySet()) {
			SrhPessoaPublicaModel pessoaPublica = mapItensCalculosPorMatricula.get(matricula).iterator().next().getCalculo().getPessoaPublica();
			// The cargo is read from the first item's person at the competence's last day. A
			// person with no cargo at that instant counts as not listed and is kept.
			if(!contemCargo(provisaoConfigCargos, pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(competencia.getUltimoDia()))) {
				listaFiltrada.addAll(mapItensCalculosPorMatricula.get(matricula));
			}
		}
		return listaFiltrada;
	}

	/**
	 * Compares by idSrhCargo using equals, so two cargo objects with the same id count as the same
	 * cargo. A null cargo returns false.
	 */
	private boolean contemCargo(Set<SrhProvisaoConfigExercicioCargoModel> provisaoConfigCargos, SrhCargoModel cargo) {
		if(cargo == null) {
			return false;
		}
		for(SrhProvisaoConfigExercicioCargoModel provConfCargo: provisaoConfigCargos) {
			if(provConfCargo.getCargo().getIdSrhCargo().equals(cargo.getIdSrhCargo())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes one block per group in ascending key order: a label line, then a full header, rows
	 * and totals built by montarLinhasDoArquivoSemAgrupamento from that group's items only. Totals
	 * are therefore per group, and no grand total across groups is written.
	 */
	private String montarLinhasDoArquivoPorAgrupadorSelecionado(List<SrhItemCalculoModel> listSrhItensCalculos,
			List<SrhProvisaoVerbaModel> listSrhProvisaoVerba, TpAgrupadorRelatorioProvisaoType tipoAgrupador,
			SrhCompetenciaModel competenciaSelecionada) {
		StringBuilder linhasDoArquivo = new StringBuilder();
		TreeMap<Integer, List<SrhItemCalculoModel>> mapItensCalculoPorAgrupadorSelecionado = agruparItensCalculoPorAgrupadorSelecionado(
				listSrhItensCalculos, tipoAgrupador);
		for (List<SrhItemCalculoModel> lisItensCalculoPorAgrupador : mapItensCalculoPorAgrupadorSelecionado.values()) {
			// The label line has two cells: the grouping type's description followed by a colon,
			// then the group's code and name.
			linhasDoArquivo.append(tipoAgrupador.getDescricao() + ":;");
			// The description comes from the first person in the group. When several places share
			// key 0 because of missing local data, the label reflects only that first person, and
			// it may be empty.
			linhasDoArquivo.append(obterDescricaoDoAgrupador(
					lisItensCalculoPorAgrupador.iterator().next().getCalculo().getPessoaPublica(), tipoAgrupador));
			linhasDoArquivo.append("\r\n");
			linhasDoArquivo.append(montarLinhasDoArquivoSemAgrupamento(lisItensCalculoPorAgrupador,
					listSrhProvisaoVerba, competenciaSelecionada));
			// The totals row ends without a line break, so this break closes it before the next
			// group's label.
			linhasDoArquivo.append("\r\n");
		}
		return linhasDoArquivo.toString();
	}

	/**
	 * Gives the label for a group as the chosen level's code, a dash and its name. It returns an
	 * empty string when the person has no local de exercício or the chosen level is absent, which
	 * matches key 0 in obterChavePorAgrupador.
	 */
	private String obterDescricaoDoAgrupador(SrhPessoaPublicaModel pessoaPublica,
			TpAgrupadorRelatorioProvisaoType tipoAgrupador) {
		if(pessoaPublica.getLocalExercicio() == null) {
			return "";
		}
		
		if (TpAgrupadorRelatorioProvisaoType.LOCAL.equals(tipoAgrupador)
				&& pessoaPublica.getLocalExercicio().getLocal() != null) {
			return pessoaPublica.getLocalExercicio().getLocal().getPk().getCodLocal() + " - "
					+ pessoaPublica.getLocalExercicio().getLocal().getNome();
		}
		
		if (TpAgrupadorRelatorioProvisaoType.UNIDADE.equals(tipoAgrupador)
				&& pessoaPublica.getLocalExercicio().getUnidade() != null) {
			return pessoaPublica.getLocalExercicio().getUnidade().getCodUnidade() + " - "
					+ pessoaPublica.getLocalExercicio().getUnidade().getNome();
		}
		
		
		if (TpAgrupadorRelatorioProvisaoType.ORGAO.equals(tipoAgrupador)
				&& pessoaPublica.getLocalExercicio().getOrgao() != null) {
			return pessoaPublica.getLocalExercicio().getOrgao().getCodOrgao()+ " - "
					+ pessoaPublica.getLocalExercicio().getOrgao().getNome();
		}
		return "";
	}

	/**
	 * Groups items by the numeric key from obterChavePorAgrupador. The TreeMap orders the groups
	 * by that key, and each list keeps the input order of its items.
	 */
	private TreeMap<Integer, List<SrhItemCalculoModel>> agruparItensCalculoPorAgrupadorSelecionado(
			List<SrhItemCalculoModel> listSrhItensCalculos, TpAgrupadorRelatorioProvisaoType tipoAgrupador) {
		TreeMap<Integer, List<SrhItemCalculoModel>> itensCalculosPorAgrupadorSelecionado = new TreeMap<Integer, List<SrhItemCalculoModel>>();
		List<SrhItemCalculoModel> itensCalculosPorAgrupador = null;
		Integer chaveParaAgrupar = 0;
		// The key is computed for every item, not once per person, so items are placed
		// independently of matrícula.
		for (SrhItemCalculoModel itemCalculo : listSrhItensCalculos) {
			chaveParaAgrupar = obterChavePorAgrupador(tipoAgrupador, itemCalculo.getCalculo().getPessoaPublica());
			itensCalculosPorAgrupador = itensCalculosPorAgrupadorSelecionado.get(chaveParaAgrupar);
			if (itensCalculosPorAgrupador == null) {
				itensCalculosPorAgrupador = new ArrayList<SrhItemCalculoModel>();
				itensCalculosPorAgrupadorSelecionado.put(chaveParaAgrupar, itensCalculosPorAgrupador);
			}
			itensCalculosPorAgrupador.add(itemCalculo);
		}
		return itensCalculosPorAgrupadorSelecionado;
	}

	/**
	 * Key 0 stands for people lacking the chosen level or any local de exercício, so all of them
	 * fall into one shared group.
	 */
	private Integer obterChavePorAgrupador(TpAgrupadorRelatorioProvisaoType tipoAgrupador,
			SrhPessoaPublicaModel pessoaPublica) {
		if(pessoaPublica.getLocalExercicio() == null) {
			return 0;
		}
		
		if (TpAgrupadorRelatorioProvisaoType.LOCAL.equals(tipoAgrupador)
				&& pessoaPublica.getLocalExercicio().getLocal() != null) {
			return pessoaPublica.getLocalExercicio().getLocal().getPk().getCodLocal();
		}
		
		if (TpAgrupadorRelatorioProvisaoType.UNIDADE.equals(tipoAgrupador)
				&& pessoaPublica.getLocalExercicio().getUnidade() != null) {
			// Unidade codes are combined with the órgão so equal unit codes under different órgãos
			// stay apart. For example, órgão 12 and unidade 34 give 12 * 1000 + 34 = 12034. A
			// missing órgão counts as 0, which leaves just the unit code.
			return (pessoaPublica.getLocalExercicio().getOrgao() == null ? 0 : pessoaPublica.getLocalExercicio().getOrgao().getCodOrgao()) * 1000
					+ pessoaPublica.getLocalExercicio().getUnidade().getCodUnidade();
		}
		
		if (TpAgrupadorRelatorioProvisaoType.ORGAO.equals(tipoAgrupador)
				&& pessoaPublica.getLocalExercicio().getOrgao() != null) {
			return pessoaPublica.getLocalExercicio().getOrgao().getCodOrgao();
		}
		
		return 0;
	}

	/**
	 * Builds one block: a header, one row per matrícula in ascending order, then a totals row.
	 * Each row has 12 identification cells followed by 21 value cells, matching the header.
	 * Per-person amounts are added to the running totals at the end of each loop pass.
	 */
	private String montarLinhasDoArquivoSemAgrupamento(List<SrhItemCalculoModel> listSrhItensCalculos,
			List<SrhProvisaoVerbaModel> listSrhProvisaoVerba, SrhCompetenciaModel competenciaSelecionada) {
		StringBuilder linhasDoArquivo = new StringBuilder();
		linhasDoArquivo.append(obterCabecalhoArquivo());
		
		TreeMap<Integer, List<SrhItemCalculoModel>> mapItensCalculosPorMatricula = agruparItensCalculoPorMatricula(
				listSrhItensCalculos);
		// DECIMO TERCEIRO
		BigDecimal valorTotalDecimoTerceiro = BigDecimal.ZERO;
		// FÉRIAS
		BigDecimal valorTotalFerias = BigDecimal.ZERO;
		// PATRONAL DECIMO TERCEIRO RGPS
		BigDecimal valorTotalPatronalDecimoTerceiro = BigDecimal.ZERO;
		// TOTAL PATRONAL DECIMO TERCEIRO RGPS
		BigDecimal valorTotalPatronalDecimoTerceiroRGPS = BigDecimal.ZERO;
		//RAT //FAP DECIMO TERCEIRO RGPS
		BigDecimal valorTotalRatFapDecimoTerceiro = BigDecimal.ZERO;
		// PATRONAL FERIAS RGPS
		BigDecimal valorTotalPatronalFeriasRGPS = BigDecimal.ZERO;
		//RAT//FAPFERIAS RGPS
		BigDecimal valorTotalRatFapFeriasRGPS = BigDecimal.ZERO;
		//PATRONALFERIAS RGPS
		BigDecimal valorGeralPatronalFeriasRGPS = BigDecimal.ZERO;
		//PATRONAL DECIMO TERCEIRO RPPS
		BigDecimal valorTotalPatronalDecimoTerceiroRPPS = BigDecimal.ZERO;
		//PATRONAL FERIAS RPPS
		BigDecimal valorTotalPatronalFeriasRPPS = BigDecimal.ZERO;
		//TOTAL PATRONAL SUPLEMENTAR RPPS DECIMO TERCEIRO
		BigDecimal valorTotalPatronalSuplementarRPPSDecimoTerceiro = BigDecimal.ZERO;
		//TOTAL PATRONAL SUPLEMENTAR RPPS FERIAS
		BigDecimal valorTotalPatronalSuplementarRPPSFerias = BigDecimal.ZERO;
		//TOTAL PATRONAL TAXA ADM DECIMO TERCEIRO
		BigDecimal valorTotalPatronalTaxaAdmRPPSDecimo = BigDecimal.ZERO;
		//TOTAL PATRONAL TAXA ADM FERIAS
		BigDecimal valorTotalPatronalTaxaAdmRPPSFerias = BigDecimal.ZERO;
		//TOTAL PATRONAIS DECIMO TERCEIRO RPPS 
		BigDecimal valorTotalPatronaisDecimoTerceiroRPPS = BigDecimal.ZERO;
		//TOTAL PATRONAIS FERIAS RPPS
		BigDecimal valorTotalPatronaisFeriasRPPS = BigDecimal.ZERO;
		// Each list holds the items of exactly one matrícula, as produced by
		// agruparItensCalculoPorMatricula.
		for (List<SrhItemCalculoModel> listaItemCalculoMatricula : mapItensCalculosPorMatricula.values()) {
			linhasDoArquivo.append(obterInformacoesPessoaPublica(listaItemCalculoMatricula, competenciaSelecionada));
			Boolean contemBaseDecimoTerceiro=false;
			Boolean contemBaseFerias=false;
			
			// BASE DO DECIMO TERCEIRO
			BigDecimal valorPatronalDecimoTerceiro=BigDecimal.ZERO;
			BigDecimal valorRatFapDecimoTerceiro=BigDecimal.ZERO;
			// Both bases come from the same item list, each using only the verbas configured for
			// its own provision type. For example, a net 1800 gives 150 for the thirteenth and 200
			// for vacation.
			BigDecimal valorBaseCalculodecimoTerceiro = obterValorVerbaPorTipoProvisao(listaItemCalculoMatricula,
					listSrhProvisaoVerba, TipoProvisaoType.DECIMO_TERCEIRO, contemBaseDecimoTerceiro, contemBaseFerias);
			// BASE DE FERIAS
			BigDecimal valorBasecalculoFerias = obterValorVerbaPorTipoProvisao(listaItemCalculoMatricula,
					listSrhProvisaoVerba, TipoProvisaoType.FERIAS, contemBaseDecimoTerceiro, contemBaseFerias);
			
			if(valorBaseCalculodecimoTerceiro.compareTo(BigDecimal.ZERO) > 0) {
				contemBaseDecimoTerceiro=true;
			}
			
			if(valorBasecalculoFerias.compareTo(BigDecimal.ZERO) > 0) {
				contemBaseFerias=true;
			}
			
			// ALIQUOTA RGPS
			BigDecimal aliquotaPatronalRGPS = obterAliquotaPatronalRGPS(listaItemCalculoMatricula.iterator().next().getCalculo().getPessoaPublica());
			//VALOR BASE DE CALCULO DECIMO TERCEIRO RGPS
			linhasDoArquivo.append(formatarValor(valorBaseCalculodecimoTerceiro)+";");
			//VALOR DA BASE DE CALCULO DE FERIAS 
			linhasDoArquivo.append(formatarValor(valorBasecalculoFerias)+";");
			// ALIQUOTA RAT/FAP RGPS
			
			BigDecimal aliquotaPatronalRatFapRGPS = obterAliquotaRatFap(listaItemCalculoMatricula.iterator().next().getCalculo().getPessoaPublica());
			// When neither base is positive, the two RGPS rate cells are left blank. The amounts
			// below are still computed, and zero results print as empty cells through
			// formatarValor.
			if(valorBaseCalculodecimoTerceiro.compareTo(BigDecimal.ZERO)<=0 && valorBasecalculoFerias.compareTo(BigDecimal.ZERO)<=0) {
				linhasDoArquivo.append(";");
				linhasDoArquivo.append(";");
			}else {
				linhasDoArquivo.append(formatarValor(aliquotaPatronalRGPS)+";");
				//ALIQUOTA RAT/FAP RGPS
				linhasDoArquivo.append(formatarValor(aliquotaPatronalRatFapRGPS)+";");
			}
			
			//PATRONAL RGPS DECIMO TERCEIRO
			if(aliquotaPatronalRGPS !=null) {
				// Rates are percentages, so they are divided by 100 before multiplying. For
				// example, a base of 150 with a rate of 20 gives 150 × 0.20 = 30.
				valorPatronalDecimoTerceiro= valorBaseCalculodecimoTerceiro.multiply(Matematica.dividir(aliquotaPatronalRGPS, BigDecimalUtil.CEM));
				linhasDoArquivo.append(formatarValor(valorPatronalDecimoTerceiro)+";");
			}else {
				// A null rate, for a person without previdência or outside RGPS, leaves the cell
				// blank and keeps the amount at zero for the totals.
				linhasDoArquivo.append(";");
			}
			//RATFAPRGPS DECIMO TERCEIRO
			if(aliquotaPatronalRatFapRGPS!=null) {
				valorRatFapDecimoTerceiro = valorBaseCalculodecimoTerceiro.multiply(Matematica.dividir(aliquotaPatronalRatFapRGPS, BigDecimalUtil.CEM));
				linhasDoArquivo.append(formatarValor(valorRatFapDecimoTerceiro)+";");
			}else {
				linhasDoArquivo.append(";");
			}
			// TOTAL PATRONAL RGPS DECIMO TERCEIRO
			BigDecimal totalPatronalDecimoTerceiroRGPS= TreatNull.getBigDecimal(valorRatFapDecimoTerceiro).add(TreatNull.getBigDecimal(valorPatronalDecimoTerceiro));
			linhasDoArquivo.append(formatarValor(totalPatronalDecimoTerceiroRGPS)+";");
			// PATRONAL RGPS FERIAS
			BigDecimal valorPatronalFeriasRGPS =BigDecimal.ZERO;
			if(aliquotaPatronalRGPS !=null) {
				 // Same rate as the thirteenth, applied to the vacation base: a base of 200 at 20
				 // gives 40.
				 valorPatronalFeriasRGPS=valorBasecalculoFerias.multiply(Matematica.dividir(aliquotaPatronalRGPS, BigDecimalUtil.CEM));
				linhasDoArquivo.append(formatarValor(valorPatronalFeriasRGPS)+";");
			}else {
				linhasDoArquivo.append(";");
			}
			//VALOR ALIQUTA PATRONAL FERIAS RAT/FAP RGPS
			BigDecimal valorlRatFapFeriasRGPS=BigDecimal.ZERO;
			if(aliquotaPatronalRatFapRGPS !=null) {
				 // With the RAT/FAP rate of 3 from the example, a vacation base of 200 gives 6.
				 valorlRatFapFeriasRGPS=valorBasecalculoFerias.multiply(Matematica.dividir(aliquotaPatronalRatFapRGPS, BigDecimalUtil.CEM));
				 linhasDoArquivo.append(formatarValor(valorlRatFapFeriasRGPS)+";");
			}else {
				linhasDoArquivo.append(";");
			}
			//PATRONAL GERAL FERIAS RGPS
			BigDecimal somaPatronalFeriasRGPS = valorlRatFapFeriasRGPS.add(valorPatronalFeriasRGPS);
			// The RGPS vacation total mirrors the thirteenth total, using the vacation amounts: 6
			// + 40 = 46.
			linhasDoArquivo.append(formatarValor(somaPatronalFeriasRGPS)+";");
			//ALIQUOTA RPPS
			BigDecimal vlAliquotaPatronalRpps = obterAliquotaPatronalRPPS(listaItemCalculoMatricula.iterator().next().getCalculo().getPessoaPublica());
			linhasDoArquivo.append(formatarValor(vlAliquotaPatronalRpps)+";");
			//ALIQUOTA SUPLEMENTAR RPPS
			BigDecimal vlAliquotaPatronalSuplementar = obterAliquotaSuplementarRPPS(listaItemCalculoMatricula.iterator().next().getCalculo().getPessoaPublica());
			linhasDoArquivo.append(formatarValor(vlAliquotaPatronalSuplementar)+";");
			//ALIQUOTA TAXA ADMINISTRATIVA RPPS
			BigDecimal vlAliquotaPatronalTaxa = obterVlAliquotaPatronalTaxaRPPS(listaItemCalculoMatricula.iterator().next().getCalculo().getPessoaPublica());
			linhasDoArquivo.append(formatarValor(vlAliquotaPatronalTaxa)+";");
			//VALOR PATRONAL DECIMO TERCEIRO E FERIAS RPPS
			BigDecimal valorPatronalDecimoTerceiroRPPS = BigDecimal.ZERO;
			BigDecimal valorPatronalFeriasRPPS = BigDecimal.ZERO;
			// When present, each RPPS rate applies to both bases. A null rate leaves both amounts
			// at zero, which formatarValor prints as blank.
			if(vlAliquotaPatronalRpps!=null) {
				valorPatronalDecimoTerceiroRPPS = valorBaseCalculodecimoTerceiro.multiply(Matematica.dividir(vlAliquotaPatronalRpps, BigDecimalUtil.CEM));
				valorPatronalFeriasRPPS = valorBasecalculoFerias.multiply(Matematica.dividir(vlAliquotaPatronalRpps, BigDecimalUtil.CEM));
				
			}
			linhasDoArquivo.append(formatarValor(valorPatronalDecimoTerceiroRPPS)+";");
			linhasDoArquivo.append(formatarValor(valorPatronalFeriasRPPS)+";");
			//VALOR PATRONAL SUPLEMENTAR RPPS DECIMO TERCEIRO E FERIAS
			BigDecimal valorPatronalSuplementarRPPSDecimoTerceiro = BigDecimal.ZERO;
			BigDecimal valorPatronalSuplementarRPPSFerias = BigDecimal.ZERO;
			if(vlAliquotaPatronalSuplementar!=null) {
				valorPatronalSuplementarRPPSDecimoTerceiro=valorBaseCalculodecimoTerceiro.multiply(Matematica.dividir(vlAliquotaPatronalSuplementar, BigDecimalUtil.CEM));
				valorPatronalSuplementarRPPSFerias=valorBasecalculoFerias.multiply(Matematica.dividir(vlAliquotaPatronalSuplementar, BigDecimalUtil.CEM));
			}
			linhasDoArquivo.append(formatarValor(valorPatronalSuplementarRPPSDecimoTerceiro)+";");
			linhasDoArquivo.append(formatarValor(valorPatronalSuplementarRPPSFerias)+";");
			//VALOR PATRONAL TAXA ADM RPPS DECIMO TERCEIRO E FERIAS
			BigDecimal valorPatronalTaxaAdmRPPSDecimo = BigDecimal.ZERO;
			BigDecimal valorPatronalTaxaAdmRPPSFerias = BigDecimal.ZERO;
			if(vlAliquotaPatronalTaxa!=null) {
				valorPatronalTaxaAdmRPPSDecimo = valorBaseCalculodecimoTerceiro.multiply(Matematica.dividir(vlAliquotaPatronalTaxa, BigDecimalUtil.CEM));
				valorPatronalTaxaAdmRPPSFerias = valorBasecalculoFerias.multiply(Matematica.dividir(vlAliquotaPatronalTaxa, BigDecimalUtil.CEM));
			}
			linhasDoArquivo.append(formatarValor(valorPatronalTaxaAdmRPPSDecimo)+";");
			linhasDoArquivo.append(formatarValor(valorPatronalTaxaAdmRPPSFerias)+";");
			//TOTAL PATRONAIS DECIMO TERCEIRO RPPS
			BigDecimal valorPatronaisDecimoTerceiroRPPS  = valorPatronalDecimoTerceiroRPPS.add(valorPatronalSuplementarRPPSDecimoTerceiro).add(valorPatronalTaxaAdmRPPSDecimo);
			linhasDoArquivo.append(formatarValor(valorPatronaisDecimoTerceiroRPPS)+";");
			//TOTAL PATRONAIS FERIAS RPPS
			BigDecimal valorPatronaisDecimoFeriasRPPS = valorPatronalFeriasRPPS.add(valorPatronalSuplementarRPPSFerias).add(valorPatronalTaxaAdmRPPSFerias);
			linhasDoArquivo.append(formatarValor(valorPatronaisDecimoFeriasRPPS)+";");
			// An extra empty cell before the line break, so each person row carries one more
			// separator than the header.
			linhasDoArquivo.append(";\r\n");
			
			// Totals add the unrounded amounts, so a total can differ by a cent from the sum of
			// the printed, rounded cells.
			valorTotalDecimoTerceiro = valorTotalDecimoTerceiro.add(valorBaseCalculodecimoTerceiro);
			valorTotalFerias = valorTotalFerias.add(valorBasecalculoFerias);
			valorTotalRatFapDecimoTerceiro = valorTotalRatFapDecimoTerceiro.add(valorRatFapDecimoTerceiro);
			valorTotalPatronalDecimoTerceiro = valorTotalPatronalDecimoTerceiro.add(valorPatronalDecimoTerceiro);
			valorTotalPatronalDecimoTerceiroRGPS = valorTotalPatronalDecimoTerceiroRGPS.add(totalPatronalDecimoTerceiroRGPS);
			valorTotalPatronalFeriasRGPS = valorTotalPatronalFeriasRGPS.add(valorPatronalFeriasRGPS);
			valorTotalRatFapFeriasRGPS = valorTotalRatFapFeriasRGPS.add(valorlRatFapFeriasRGPS);
			valorGeralPatronalFeriasRGPS = valorGeralPatronalFeriasRGPS.add(somaPatronalFeriasRGPS);
			valorTotalPatronalDecimoTerceiroRPPS = valorTotalPatronalDecimoTerceiroRPPS.add(valorPatronalDecimoTerceiroRPPS);
			valorTotalPatronalFeriasRPPS = valorTotalPatronalFeriasRPPS.add(valorPatronalFeriasRPPS);
			valorTotalPatronalSuplementarRPPSDecimoTerceiro = valorTotalPatronalSuplementarRPPSDecimoTerceiro.add(valorPatronalSuplementarRPPSDecimoTerceiro);
			valorTotalPatronalSuplementarRPPSFerias= valorTotalPatronalSuplementarRPPSFerias.add(valorPatronalSuplementarRPPSFerias);
			valorTotalPatronalTaxaAdmRPPSDecimo = valorTotalPatronalTaxaAdmRPPSDecimo.add(valorPatronalTaxaAdmRPPSDecimo);
			valorTotalPatronalTaxaAdmRPPSFerias = valorTotalPatronalTaxaAdmRPPSFerias.add(valorPatronalTaxaAdmRPPSFerias);
			valorTotalPatronaisDecimoTerceiroRPPS  = valorTotalPatronaisDecimoTerceiroRPPS.add(valorPatronaisDecimoTerceiroRPPS);
			valorTotalPatronaisFeriasRPPS = valorTotalPatronaisFeriasRPPS.add(valorPatronaisDecimoFeriasRPPS);
		}
		
		// Eleven empty cells plus the label put "Total" in the twelfth column, Previdência, so the
		// sums line up under the base columns. Rate columns get empty cells because rates are not
		// summed.
		linhasDoArquivo.append(";;;;;;;;;;;Total;");
		//TOTAL BASE CALCULO DECIMO TERCEIRO
		linhasDoArquivo.append(formatarValor(valorTotalDecimoTerceiro)+";");
		//TOTAL BASE CALCULO FERIAS
		linhasDoArquivo.append(formatarValor(valorTotalFerias)+";");
		//TOTALALIQUOTA RGPS
		linhasDoArquivo.append(";");
		//TOTAL ALIQUOTA RAT/FAP RGPS
		linhasDoArquivo.append(";");
		//TOTAL PATRONAL DECIMO TERCEIRO
		linhasDoArquivo.append(formatarValor(valorTotalPatronalDecimoTerceiro)+";");
		//TOTAL RAT //FAP DECIMO TERCEIRO
		linhasDoArquivo.append(formatarValor(valorTotalRatFapDecimoTerceiro)+";");
		//TOTAL PATROANL DECIMO TERCEIRO RGPS 
		linhasDoArquivo.append(formatarValor(valorTotalPatronalDecimoTerceiroRGPS)+";");
		//TOTAL PATRONAL FERIAS
		linhasDoArquivo.append(formatarValor(valorTotalPatronalFeriasRGPS)+";");
		//TOTAL RAT FAP FERIAS RGPS
		linhasDoArquivo.append(formatarValor(valorTotalRatFapFeriasRGPS)+";");
		//TOTAL PATRONAL RAT FAP FEIAS
		linhasDoArquivo.append(formatarValor(valorGeralPatronalFeriasRGPS)+";");
		//TOTAL ALIQUOTA RPPS
		linhasDoArquivo.append(";");
		//TOTAL ALIQUOTA SUPLEMENTAR
		linhasDoArquivo.append(";");
		//TOTAL ALIQUOTA RPPS TAXA ADM
		linhasDoArquivo.append(";");
		//TOTAL PATRONAL DECIMO TERCEIRO RPPS
		linhasDoArquivo.append(formatarValor(valorTotalPatronalDecimoTerceiroRPPS)+";");
		//TOTAL PATRONAL FERIAS RPPS
		linhasDoArquivo.append(formatarValor(valorTotalPatronalFeriasRPPS)+";");
		//TOTAL PATRONAL SUPLEMENTAR DECIMO RPPS
		linhasDoArquivo.append(formatarValor(valorTotalPatronalSuplementarRPPSDecimoTerceiro)+";");
		//TOTAL PATRONAL SUPLEMENTAR FERIAS RPPS
		linhasDoArquivo.append(formatarValor(valorTotalPatronalSuplementarRPPSFerias)+";");
		//TOTAL PATRONAL TAXAADM DECIMO TERCEIRO RPPS
		linhasDoArquivo.append(formatarValor(valorTotalPatronalTaxaAdmRPPSDecimo)+";");
		//TOTAL PATRONAL TAXAADM FERIAS RPPS
		linhasDoArquivo.append(formatarValor(valorTotalPatronalTaxaAdmRPPSFerias)+";");
		//TOTAL PATRONAL GERAL  DECIMO TERCEIRO RPPS
		linhasDoArquivo.append(formatarValor(valorTotalPatronaisDecimoTerceiroRPPS)+";");
		//TOTAL PATRONAL GERAL FERIAS RPPS 
		linhasDoArquivo.append(formatarValor(valorTotalPatronaisFeriasRPPS)+";");
		
		// No line break follows the totals row; callers that append more text add one themselves.
		return linhasDoArquivo.toString();
	}

	/**
	 * Taxa administrativa rate from the person's RPPS vigência. It is null when the person has no
	 * previdência, is not in the RPPS regime, or has no vigência found.
	 */
	private BigDecimal obterVlAliquotaPatronalTaxaRPPS(SrhPessoaPublicaModel pessoaPublica) {
		if(pessoaPublica.isPossuiPrevidencia() && pessoaPublica.ehPrevidenciaRegimeRPPS()) {
			SrhPrevidenciaVigenciaModel vigencia = obterPrevidenciaVigenteRPPSDaPessoa(pessoaPublica);
			if(vigencia != null) {
				return vigencia.getVlAliquotaPatronalTaxa();
			}
		}
		return null;
	}

	/**
	 * Suplementar rate, with the same RPPS conditions and null cases as the taxa administrativa
	 * rate.
	 */
	private BigDecimal obterAliquotaSuplementarRPPS(SrhPessoaPublicaModel pessoaPublica) {
		if(pessoaPublica.isPossuiPrevidencia() && pessoaPublica.ehPrevidenciaRegimeRPPS()) {
			SrhPrevidenciaVigenciaModel vigencia = obterPrevidenciaVigenteRPPSDaPessoa(pessoaPublica);
			if(vigencia != null) {
				return vigencia.getVlAliquotaPatronalSuplementar();
			}
		}
		return null;
		
	}

	/**
	 * Regular RPPS patronal rate, with the same conditions and null cases as the other two RPPS
	 * rates.
	 */
	private BigDecimal obterAliquotaPatronalRPPS(SrhPessoaPublicaModel pessoaPublica) {
		if(pessoaPublica.isPossuiPrevidencia() && pessoaPublica.ehPrevidenciaRegimeRPPS()) {
			SrhPrevidenciaVigenciaModel vigencia = obterPrevidenciaVigenteRPPSDaPessoa(pessoaPublica);
			if(vigencia != null) {
				return vigencia.getVlAliquotaPatronal();
			}
		}
		return null;
	}

	/**
	 * Looks up the latest RPPS vigência for the person's previdência number as of dataReferencia,
	 * and memoizes it. Every caller checks isPossuiPrevidencia before calling, since
	 * getPrevidencia() is dereferenced here. The query uses the conexao field, so this only works
	 * while gerarArquivo's connection is open.
	 */
	private SrhPrevidenciaVigenciaModel obterPrevidenciaVigenteRPPSDaPessoa(SrhPessoaPublicaModel pessoaPublica) {
		String nrPrevidencia = pessoaPublica.getPrevidencia().getNrPrevidencia();
		if (!cachePrevidenciaVigenteRPPSPorNrPrevidencia.containsKey(nrPrevidencia)) {
			SrhPrevidenciaVigenciaModel previdenciaVigencia = new CadastroPrevidenciaVigenciaBO(auxSession, conexao).getUltimaPrevidenciaVigentePorTipo(
					TpPrevidenciaType.RPPS, nrPrevidencia, this.dataReferencia);
			// The result is stored even when it is null, so the three RPPS rate getters share a
			// single query per previdência number.
			cachePrevidenciaVigenteRPPSPorNrPrevidencia.put(nrPrevidencia, previdenciaVigencia);
		}
		return cachePrevidenciaVigenteRPPSPorNrPrevidencia.get(nrPrevidencia);
	}

	private BigDecimal obterAliquotaRatFap(SrhPessoaPublicaModel pessoaPublica) {
		if(pessoaPublica.isPossuiPrevidencia()) {
			if(pessoaPublica.ehPrevidenciaRegimeRGPS()) {
				
				// The RAT/FAP rate is the product of the two RGPS factors, later taken as a
				// percentage. For example, FAP 1.5 times RAT 2 gives 3, so a base of 150 yields
				// 4.50. Only RGPS members get a value; everyone else gets null.
				BigDecimal aliquotaRatFap = previdenciaRGPS.getVlAliquotaPatronalFap().multiply(previdenciaRGPS.getVlAliquotaPatronalRat());
				return aliquotaRatFap;
			}
		}
		return null;
	}

	

	/**
	 * Conselheiros use the contribuinte individual rate instead of the regular patronal rate.
	 * People without previdência or outside RGPS get null, which blanks their RGPS cells.
	 */
	private BigDecimal obterAliquotaPatronalRGPS(SrhPessoaPublicaModel pessoaPublica) {
		if(pessoaPublica.isPossuiPrevidencia()) {
			if(pessoaPublica.ehPrevidenciaRegimeRGPS()) {
				if(pessoaPublica.isConselheiro()) {
					return previdenciaRGPS.getVlAliquotaContribuinteIndividual();
				}
				return previdenciaRGPS.getVlAliquotaPatronal();
			}
		}
		return null;
	}

	/**
	 * Header of 33 columns: 12 identification columns and 21 value columns, in the order the row
	 * builder writes them. Any column change must be mirrored in obterInformacoesPessoaPublica,
	 * the row loop and the totals line.
	 */
	private String obterCabecalhoArquivo() {
		StringBuilder cabecalho = new StringBuilder();
		cabecalho.append("Matrícula;");
		cabecalho.append("Nome;");
		cabecalho.append("CPF;");
		cabecalho.append("Data Admissão;");
		cabecalho.append("Código Função;");
		cabecalho.append("Função;");
		cabecalho.append("Carga Horária Semanal;");
		cabecalho.append("Carga Horária Mensal;");
		cabecalho.append("Unidade;");
		cabecalho.append("Órgão;");
		cabecalho.append("Local;");
		cabecalho.append("Previdência;");
		cabecalho.append("Base de cálculo Décimo Terceiro;");
		cabecalho.append("Base de cálculo Férias;");
		cabecalho.append("Alíquota do patronal RGPS;");
		cabecalho.append("Alíquota Patronal RAT/FAP RGPS ( 2,00% *1,50%);");
		cabecalho.append("Valor Patronal Décimo Terceiro;");
		cabecalho.append("Valor Rat/Fap Décimo Terceiro;");
		cabecalho.append("Total patronal Décimo Terceiro RGPS;");
		cabecalho.append("Valor Patronal FériasRGPS;");
		cabecalho.append("Valor Rat/fap Férias RGPS;");
		cabecalho.append("Total patronal Férias RGPS;");
		cabecalho.append("Alíquota patronal RPPS;");
		cabecalho.append("Aliquota Suplementar;");
		cabecalho.append("Aliquota Taxa Administrativa;");
		cabecalho.append("Valor Patronal Décimo Terceiro RPPS;");
		cabecalho.append("Valor Patronal Férias RPPS;");
		cabecalho.append("Patronal Suplementar RPPS Décimo Terceiro;");
		cabecalho.append("Patronal Suplementar RPPS Férias;");
		cabecalho.append("Patronal Taxa Adm RPPS Décimo;");
		cabecalho.append("Patronal Taxa Adm RPPS Férias;");
		cabecalho.append("Total patronais  Décimo Terceiro RPPS;");
		cabecalho.append("Total patronal Férias  RPPS;");
		// The header line ends with CRLF, the same break used after each person row.
		return cabecalho.toString() + "\r\n";
	}

	/**
	 * @param listaItemCalculoMatricula
	 * @param competenciaSelecionada 
	 * @return String
	 */
	private String obterInformacoesPessoaPublica(List<SrhItemCalculoModel> listaItemCalculoMatricula, SrhCompetenciaModel competenciaSelecionada) {
		// Person data comes from the first item. The method always emits exactly 12 cells, writing
		// empty cells for a missing cargo, carga horária, local de exercício or previdência so
		// that later columns stay aligned.
		SrhPessoaPublicaModel pessoaPublica = listaItemCalculoMatricula.iterator().next().getCalculo().getPessoaPublica();
		StringBuilder infoPessoaPublica = new StringBuilder();

		// MATRICULA
		infoPessoaPublica.append(pessoaPublica.getMatricula());
		infoPessoaPublica.append(";");
		// NOME
		infoPessoaPublica.append(pessoaPublica.getNome());
		infoPessoaPublica.append(";");
		// CPF
		infoPessoaPublica.append(TreatNull.getString(pessoaPublica.getPessoaFisica().getCpf()));
		infoPessoaPublica.append(";");
		// DATA DE ADMISSAO
		infoPessoaPublica.append(pessoaPublica.getDataInicioFormatada());
		infoPessoaPublica.append(";");
		// CARGO
		SrhCargoModel cargo = pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(competenciaSelecionada.getUltimoDia());
		if(cargo != null) {
			infoPessoaPublica.append(cargo.getNrCargo());
			infoPessoaPublica.append(";");
			// NOME DA FUNÇÃO
			infoPessoaPublica.append(cargo.getNmCargo());
			infoPessoaPublica.append(";");
		} else {
			infoPessoaPublica.append(";");
			infoPessoaPublica.append(";");
		}
		
		// CARGA HORARIA
		if(pessoaPublica.getCargaHoraria() != null){
			infoPessoaPublica.append(pessoaPublica.getCargaHoraria().getNrCargaSemanal());
			infoPessoaPublica.append(";");
			infoPessoaPublica.append(pessoaPublica.getCargaHoraria().getNrCargaMensal());
			infoPessoaPublica.append(";");
		} else {
			infoPessoaPublica.append(";");
			infoPessoaPublica.append(";");
		}
		
		
		// LOCAL DE EXERCICIO
		// UNIDADE
		if(pessoaPublica.getLocalExercicio() != null) {
			// Each of unidade, órgão and local writes code, dash and name only when present, but
			// always writes its separator, which keeps three cells.
			if (pessoaPublica.getLocalExercicio().getUnidade() != null) {
				infoPessoaPublica.append(pessoaPublica.getLocalExercicio().getUnidade().getCodUnidade());
				infoPessoaPublica.append("-");
				infoPessoaPublica.append(pessoaPublica.getLocalExercicio().getUnidade().getNome());
			}
			infoPessoaPublica.append(";");
			// ORGAO
			if (pessoaPublica.getLocalExercicio().getOrgao() != null) {
				infoPessoaPublica.append(Formatter.formataInteiro("00", pessoaPublica.getLocalExercicio().getOrgao().getCodOrgao()));
				infoPessoaPublica.append("-");
				infoPessoaPublica.append(pessoaPublica.getLocalExercicio().getOrgao().getNome());
			}
			infoPessoaPublica.append(";");
			// LOCAL
			if (pessoaPublica.getLocalExercicio().getLocal() != null) {
				infoPessoaPublica.append(pessoaPublica.getLocalExercicio().getLocal().getPk().getCodLocal());
				infoPessoaPublica.append("-");
				infoPessoaPublica.append(pessoaPublica.getLocalExercicio().getLocal().getNome());
			}
			infoPessoaPublica.append(";");
		} else {
			infoPessoaPublica.append(";");
			infoPessoaPublica.append(";");
			infoPessoaPublica.append(";");
		}
		// PREVIDENCIA
		if(pessoaPublica.isPossuiPrevidencia()) {
			infoPessoaPublica.append(pessoaPublica.getPrevidencia().getNrPrevidencia() + " - " + pessoaPublica.getPrevidencia().getNmPrevidencia());
			infoPessoaPublica.append(";");
		} else {
			infoPessoaPublica.append(";");
		}
		
		// The returned text ends with a separator, so the value cells follow directly.
		return infoPessoaPublica.toString();
	}
	
	/**
	 * @param valor
	 * @return String
	 */
	private String formatarValor(BigDecimal valor) {
		// Zero and null both print as an empty cell, so a computed zero amount looks the same as a
		// missing one.
		if (valor == null || valor.compareTo(BigDecimal.ZERO) == 0) {
			return "";
		}

		// The pattern uses the default locale's separators and DecimalFormat's default half-even
		// rounding to two decimals. For example, 1234.565 becomes 1,234.56 in an English locale.
		NumberFormat nf = new DecimalFormat("#,##0.00");
		return nf.format(valor);
	}

	/**
	 * JPQL query for provision-verba links whose configuration belongs to the session's entity and
	 * is of type VERBA. The provision type is not filtered here.
	 */
	private ConsultaComParametros obterSqlSrhProvisaoVerba() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhProvisaoVerbaModel.class);
		consulta.concatenar(" SELECT verbaRelatorio FROM SrhProvisaoVerbaModel verbaRelatorio");
		consulta.concatenar(" JOIN verbaRelatorio.provisaoConfig provisaoConfig ");
		consulta.concatenar(" JOIN provisaoConfig.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.concatenar(" AND provisaoConfig.tipoConfiguracao = :tipoConfiguracao ");
		consulta.adicionarParametro("tipoConfiguracao", TipoConfiguracaoProvisaoType.VERBA);
		// The parameters are bound to the query object and resolved when conexao.buscar runs it.
		return consulta;
	}

	/**
	 * @param listSrhItensCalculos
	 * @return TreeMap<Integer, List<SrhItemCalculoModel>>
	 */
	private TreeMap<Integer, List<SrhItemCalculoModel>> agruparItensCalculoPorMatricula(List<SrhItemCalculoModel> listSrhItensCalculos) {
		// The TreeMap orders people by ascending matrícula, which sets the row order. Each
		// person's items keep their input order.
		TreeMap<Integer, List<SrhItemCalculoModel>> itensCalculosPorMatricula = new TreeMap<Integer, List<SrhItemCalculoModel>>();
		List<SrhItemCalculoModel> itensCalculosDaPessoa = null;
		for (SrhItemCalculoModel itemCalculo : listSrhItensCalculos) {
			itensCalculosDaPessoa = itensCalculosPorMatricula.get(itemCalculo.getCalculo().getPessoaPublica().getMatricula());
			if (itensCalculosDaPessoa == null) {
				itensCalculosDaPessoa = new ArrayList<SrhItemCalculoModel>();
				itensCalculosPorMatricula.put(itemCalculo.getCalculo().getPessoaPublica().getMatricula(), itensCalculosDaPessoa);

			}
			itensCalculosDaPessoa.add(itemCalculo);
		}
		return itensCalculosPorMatricula;
	}
	/**
	 * Método responsável por calcular o valor da verba
	 * Sendo que para ferias: Valor de férias = + 1/3 das férias recebidas
	 * @param listaItemCalculoMatricula
	 * @param listSrhProvisaoVerba
	 * @param tipoProvisao
	 * @return BigDecimal
	 */
	private BigDecimal obterValorVerbaPorTipoProvisao(List<SrhItemCalculoModel> listaItemCalculoMatricula,
			List<SrhProvisaoVerbaModel> listSrhProvisaoVerba, TipoProvisaoType tipoProvisao, Boolean contemBaseDecimoTerceiro , Boolean contemBaseFerias) {
		// Sums the configured verbas of one type, subtracting DESCONTO items and adding all
		// others. For example, a provento of 3000 and a desconto of 1200 give 1800.
		BigDecimal valorTotalAcumulado = BigDecimal.ZERO;
		for (SrhItemCalculoModel itemCalculo : listaItemCalculoMatricula) {
			
			// VERIFICA SE A VERBA EXISTE NA CONFIGURACAO
			if (!isVerbaConfiguradaPorTipoProvisao(itemCalculo.getVerba(), tipoProvisao, listSrhProvisaoVerba)) {
				continue;
			}

			if (TpVerbaType.DESCONTO.equals(itemCalculo.getVerba().getTpVerba())) {
				valorTotalAcumulado = valorTotalAcumulado.add(itemCalculo.getValor().negate());
			} else {
				valorTotalAcumulado = valorTotalAcumulado.add(itemCalculo.getValor());
			}
		}

		// Only a positive net is converted; a zero or negative sum is returned as it is, without
		// dividing.
		if (valorTotalAcumulado.compareTo(BigDecimal.ZERO) > 0) {
			if (TipoProvisaoType.DECIMO_TERCEIRO.equals(tipoProvisao)) {
				// The thirteenth base is one twelfth of the net: 1800 / 12 = 150.
				valorTotalAcumulado=Matematica.dividir(valorTotalAcumulado, new BigDecimal(12));
			}

			if (TipoProvisaoType.FERIAS.equals(tipoProvisao)) {
				// Valor de férias = + 1/3 das férias recebidas
				BigDecimal umTercoValorFerias = Matematica.dividir(valorTotalAcumulado, new BigDecimal(3));
				valorTotalAcumulado = umTercoValorFerias.add(valorTotalAcumulado);
				valorTotalAcumulado=Matematica.dividir(valorTotalAcumulado, new BigDecimal(12));
			}
			
			// For patronal provision types, the value is replaced by the sum of a thirteenth share
			// (value / 12) when contemBaseDecimoTerceiro is true and a vacation share ((value +
			// value / 3) / 12) when contemBaseFerias is true. With both false the result becomes
			// zero.
			if(isPatronal(tipoProvisao)) {
				BigDecimal valorContemBaseDecimo = BigDecimal.ZERO;
				BigDecimal valorContemBaseFerias = BigDecimal.ZERO;
				if(contemBaseDecimoTerceiro) {
					valorContemBaseDecimo=Matematica.dividir(valorTotalAcumulado, new BigDecimal(12));
				}
				if(contemBaseFerias) {
					valorContemBaseFerias = Matematica.dividir(valorTotalAcumulado, new BigDecimal(3));
					valorContemBaseFerias = valorContemBaseFerias.add(valorTotalAcumulado);
					valorContemBaseFerias = Matematica.dividir(valorContemBaseFerias, new BigDecimal(12));
				}
				
				valorTotalAcumulado = valorContemBaseDecimo.add(valorContemBaseFerias);
			}
		}

		// The result keeps whatever scale Matematica.dividir produced; rounding for display
		// happens only in formatarValor.
		return valorTotalAcumulado;
	}

	/**
	 * Verifica se a verba existe na configuracao da provisao
	 * @param verba
	 * @param tipoProvisao
	 * @param listSrhProvisaoVerba
	 * @return
	 */
	private boolean isVerbaConfiguradaPorTipoProvisao(SrhVerbaModel verba, TipoProvisaoType tipoProvisao,
			List<SrhProvisaoVerbaModel> listSrhProvisaoVerba) {
		// Linear scan. A verba counts when some entry has both the same provision type and the
		// same idVerba, and duplicate entries change nothing because the first match returns.
		for (SrhProvisaoVerbaModel verbaRelatorioProvisao : listSrhProvisaoVerba) {
			if (!verbaRelatorioProvisao.getTipoProvisao().equals(tipoProvisao)) {
				continue;
			}
			if (!verba.getIdVerba().equals(verbaRelatorioProvisao.getVerba().getIdVerba())) {
				continue;
			}

			// Reached only when both the type and the verba id match.
			return true;
		}
		return false;
	}

	/**
	 * Four provision types count as patronal: RGPS, RPPS, RPPS suplementar and FGTS. Any other
	 * type falls to default and returns false, and a null type throws NullPointerException in the
	 * switch.
	 */
	private boolean isPatronal(TipoProvisaoType tipoProvisao) {
		switch (tipoProvisao) {
		case PATRONAL_PREVIDENCIA_RGPS:
		case PATRONAL_PREVIDENCIA_RPPS:
		case PATRONAL_PREVIDENCIA_RPPS_SUPLEMENTAR:
		case PATRONAL_FGTS:
			return true;

		default:
			return false;
		}
	}

}
