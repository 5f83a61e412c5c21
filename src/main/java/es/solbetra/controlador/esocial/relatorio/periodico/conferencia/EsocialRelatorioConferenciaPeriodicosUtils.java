/*
 * Shared helpers for the periodic-events conference report. They filter stored periodic records by
 * event type or CPF, parse their JSON payloads into event DTOs, price rubrics into a net value,
 * build lookup maps keyed by verba number, and classify demonstrative identifiers and FGTS
 * incidence. Rubric codes in the submissions carry category prefixes such as EFE or APO.
 * somenteNumeros strips them so the code matches the keys of criarMapVerbaPorNrVerba, and
 * incidenciaFgtsConsiderandoRedirecionamento reads the same prefix to pick the category-specific
 * FGTS incidence of the verba. The TP_VERBA_* constants are compared exactly against each verba's
 * tpVerba to decide whether a value adds, subtracts or is ignored.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.brucutu.utils.TreatNumber;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200Utils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaFgts;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsocialRelatorioConferenciaPeriodicosUtils {

    public static final String CONSISTENCIA_OK = "OK";
    public static final String CONSISTENCIA_NOK = "INCONSISTENTE";
    public static final String TIPO_LANCAMENTO_RPA = "TP_LANCAMENTO_RPA";
    
    
	/**
	 * Método que recupera todos os eventos de um tipo específico
	 * @param tipoEvento
	 * @param eventos
	 * @return
	 */
	public static List<SrhEsocialPeriodicoModel> filtrarPorEvento(EsocialEventosPeriodicosType tipoEvento, List<SrhEsocialPeriodicoModel> eventos) {
		// Returns a new list, empty when the input is null or empty. Each record's event must be
		// non-null because equals is called on it.
		List<SrhEsocialPeriodicoModel> listaFiltrada = new ArrayList<>();
		if(eventos != null && !eventos.isEmpty()) {
			eventos.stream().forEach(evento -> {
				if(evento.getEvento().equals(tipoEvento)) {
					listaFiltrada.add(evento);
				}
			});
		}
		
		return listaFiltrada;
	}
	
	
	/**
	 * Método que faz o parser do JSON do demonstrativo dos envios para um DTO especifico de acordo com o tipo do evento
	 * @param <T>
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T> T recuperarEventoDTO(String json, Class<T> clazz) {
		// A new Gson is built on every call, and the dd-MM-yyyy pattern governs how date fields in
		// the stored JSON are read.
		Gson gson = new GsonBuilder().setDateFormat("dd-MM-yyyy").create();
		return gson.fromJson(json, clazz);
	}
	
	
	/**
	 * Overload with no alternative map, so only the primary lookup contributes to the net.
	 */
	public static BigDecimal valorLiquido(List<ItensRemun> itensRemun, 
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {
		return valorLiquido(itensRemun, mapVerbaPorNrVerba, null);
	}
	
	
	/**
	 * Each item is looked up in both maps, so a rubric found in both is counted twice. Informativa
	 * rubrics add nothing.
	 */
	public static BigDecimal valorLiquido(List<ItensRemun> itensRemun, 
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba,
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaAlternativaPorNrVerba) {
		BigDecimal valorLiquido = BigDecimal.ZERO;
		for(ItensRemun item : itensRemun) {
			valorLiquido = valorLiquido.add(calcularVerba(item.getCodRubr(), item.getVrRubr(), mapVerbaPorNrVerba));
			valorLiquido = valorLiquido.add(calcularVerbaAlternativa(item, mapVerbaAlternativaPorNrVerba));
		}
		
		return valorLiquido;
	}
	

	public static BigDecimal calcularVerba(String codRubr, BigDecimal valor,
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba) {
		// The code is reduced with somenteNumeros before lookup, so a prefixed code like EFE123 is
		// priced by the verba keyed 123. A null map or an unmapped code contributes zero, and the
		// type comparison is exact and case-sensitive.
		BigDecimal valorLiquido = BigDecimal.ZERO;
		String codRubrica = somenteNumeros(codRubr);
		if(mapVerbaPorNrVerba != null && mapVerbaPorNrVerba.containsKey(codRubrica)) {
			String tpVerba = mapVerbaPorNrVerba.get(codRubrica).getTpVerba();
			if(TP_VERBA_VANTAGEM.contentEquals(tpVerba)) {
				valorLiquido = valorLiquido.add(valor);
			}
			else if(TP_VERBA_DESCONTO.contentEquals(tpVerba)) {
				valorLiquido = valorLiquido.subtract(valor);
			}
			else if(TP_VERBA_INFORMATIVA.contentEquals(tpVerba)) {
				// Informativa rubrics are not paid, so they stay out of the net, like the S-1210 vrLiq.
			}
		}
		
		return valorLiquido;
	}

	private static BigDecimal calcularVerbaAlternativa(ItensRemun item, 
			Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaAlternativaPorNrVerba) {
		BigDecimal valorLiquido = BigDecimal.ZERO;
		// Unlike calcularVerba, the code is looked up as given, without stripping prefixes,
		// because the alternative map's keys come from the EsocialGeradorEnvios1200Utils
		// generators rather than from the bare verba number.
		if(mapVerbaAlternativaPorNrVerba != null && mapVerbaAlternativaPorNrVerba.containsKey(item.getCodRubr().toString())) {
			String tpVerba = mapVerbaAlternativaPorNrVerba.get(item.getCodRubr()).getTpVerba();
			if(TP_VERBA_VANTAGEM.contentEquals(tpVerba)) {
				valorLiquido = valorLiquido.add(item.getVrRubr());
			}
			else if(TP_VERBA_DESCONTO.contentEquals(tpVerba)) {
				valorLiquido = valorLiquido.subtract(item.getVrRubr());
			}
			else if(TP_VERBA_INFORMATIVA.contentEquals(tpVerba)) {
				// Informativa rubrics are not paid, so they stay out of the net, like the S-1210 vrLiq.
			}
		}
		
		return valorLiquido;
	}
	
	public static String tratarNull(BigDecimal valor) {
		// Null becomes an empty string so the report cell stays blank. Otherwise
		// BigDecimal.toString keeps the scale, so 10.50 stays 10.50.
		if(valor == null) {
			return "";
		}
		
		return valor.toString();
	}
	
	
	public static String formatarValor(BigDecimal valor) {
		if(valor == null) {
			return "";
		}
		
		// The value passes through double before formatting, so digits beyond double precision are
		// not kept.
		return TreatNumber.getDoubleFormatBR(valor.doubleValue());
	}
	
	/**
	 * Método utilizado para recuperar tipo do cálculo (mensal, rescisão, 10º, férias, etc) a partir do identificador do demonstrativo
	 * do evento S-1210
	 * @param identificador
	 * @return
	 */
	public static String extrairTipo(String identificador) {
		// A null or empty identifier returns an empty string.
		if(identificador != null && !identificador.isEmpty()) {
			// Types are tried in enum declaration order and the first abbreviation found anywhere
			// in the identifier wins. If one abbreviation is contained in another, declaration
			// order decides which is returned. NAO_ENUMERADO is never tried.
			for(TpCalculoType tpCalculo : TpCalculoType.values()) {
				if(!TpCalculoType.NAO_ENUMERADO.equals(tpCalculo)) {
					String tpCalculoAbreviado = IdeDmDevUtils.abreviarTpCalculo(tpCalculo);
					if(identificador.contains(tpCalculoAbreviado)) {
						return tpCalculoAbreviado;
					}
				}
			}
			// RPA and RRA are checked only after no calculation type matched.
			if(identificador.contains("RPA")) {
				return "RPA";
			}
			if(identificador.contains("RRA")) {
				return "RRA";
			}
		}
		return "";
	}

	
	// MAPPERS
	/////////////////////////////////////////////////
	public static 
	Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> criarMapVerbaPorNrVerba(List<EsocialRelatorioConferenciaPeriodicosQueryView> verbas) {
	    // Keys are the verba number as a plain decimal string, which matches what somenteNumeros
	    // leaves of a prefixed code. A repeated number keeps the last verba in list order.
	    Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba = new HashMap<>();
	    for (EsocialRelatorioConferenciaPeriodicosQueryView verba : verbas) {
	        mapVerbaPorNrVerba.put(verba.getNrVerba().toString(), verba);
	    }
	    
	    return mapVerbaPorNrVerba;
	}
	
	
	public static 
	Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> criarMapVerbaAlternativaPorNrVerba
	(List<EsocialRelatorioConferenciaPeriodicosQueryView> verbasAlternativas) {
		Map<String, EsocialRelatorioConferenciaPeriodicosQueryView> mapVerbaPorNrVerba = new HashMap<>();
	    for (EsocialRelatorioConferenciaPeriodicosQueryView verba : verbasAlternativas) {
	    	// Numbers above 800000 take their key from the RRA generator and all others from the
	    	// regular alternative generator; 800000 itself counts as regular.
	    	if(isVerbaAlternativaRRA(verba.getNrVerba())) {
	    		mapVerbaPorNrVerba.put
	    		(EsocialGeradorEnvios1200Utils.gerarNrVerbaAlternativaRRA(verba.getNrVerba().toString()), verba);
	    	} else {
	            mapVerbaPorNrVerba.put
                (EsocialGeradorEnvios1200Utils.gerarNrVerbaAlternativa(verba.getNrVerba().toString()), verba);
	    	}
	    }

	    return mapVerbaPorNrVerba;
	}
	
	
	private static boolean isVerbaAlternativaRRA(Integer nrVerba) {
		if(nrVerba != null) {
    		return nrVerba.intValue() > 800000;
    	}
		
		return false;
	}
	
	
	// FILTROS
	/////////////////////////////////////////////////
	
	public static List<SrhEsocialPeriodicoModel> recuperarRegistrosPeriodicos(List<SrhEsocialPeriodicoModel> registrosPeriodicos,
	                                                                           EsocialEventosPeriodicosType evento) {
	    // Unlike filtrarPorEvento, the list must be non-null. Equals is called on the requested
	    // event, so records with a null event are simply skipped.
	    List<SrhEsocialPeriodicoModel> listaFiltrada = new ArrayList<>();
	    for(SrhEsocialPeriodicoModel registro : registrosPeriodicos) {
	    	if(evento.equals(registro.getEvento())) {
	    		listaFiltrada.add(registro);
	    	}
	    }
	    return listaFiltrada;
	}
	
	
	public static List<SrhEsocialPeriodicoModel> filtrarRegistrosPeriodicos(List<SrhEsocialPeriodicoModel> listaDemonstrativos,
			                                                                String cpf) {
		List<SrhEsocialPeriodicoModel> listaFiltrada = new ArrayList<>();
		for(SrhEsocialPeriodicoModel demonstrativo : listaDemonstrativos) {
			// Each record's CPF must be non-null because equals is called on it; a null cpf
			// argument matches no record.
			if(demonstrativo.getCpf().equals(cpf)) {
				listaFiltrada.add(demonstrativo);
			}
		}
		
		return listaFiltrada;
	}

	
	
	public static boolean possuiEvento(List<SrhEsocialPeriodicoModel> registrosPeriodicos, 
			EsocialEventosPeriodicosType evento) {
		// Returns true at the first record with the requested event; an empty list gives false.
		for(SrhEsocialPeriodicoModel registro : registrosPeriodicos) {
			if(evento.equals(registro.getEvento())) {
				return true;
			}
		}
		
		return false;
	}

	
	public static Map<Integer, SrhPessoaPublicaModel> criarMapPessoaPublicaComRescisaoPorMatricula
	(List<SrhPessoaPublicaModel> pessoasPublicasComRescisao) {
	    Map<Integer, SrhPessoaPublicaModel> mapPessoaPublicaComRescisaoPorMatricula = new HashMap<>();
	    for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicasComRescisao) {
	        // A matricula that appears twice keeps the last person in list order.
	        mapPessoaPublicaComRescisaoPorMatricula.put(pessoaPublica.getMatricula(), pessoaPublica);
	    }

	    return mapPessoaPublicaComRescisaoPorMatricula;
	}
	
	
	public static boolean demonstrativoAutonomo(String ideDmDev1210) {
		// This is a plain substring test, so RPA anywhere in the identifier marks it as
		// autonomous; null gives false.
		if(ideDmDev1210 != null && ideDmDev1210.contains("RPA")) {
			return true;
		}
		
		return false;
	}
	
	
	public static TpCalculoType extrairTpVerba(String ideDmDev1210) {
		// Maps the abbreviation found by extrairTipo back to a calculation type. An empty result,
		// or any abbreviation not listed here, returns null.
		switch(extrairTipo(ideDmDev1210)) {
	    case "MENSAL":
	        return TpCalculoType.MENSAL;
	    case "DEC_1A":
	        return TpCalculoType.DECIMO_1A_PARCELA;
	    case "DEC_2A":
	        return TpCalculoType.DECIMO_2A_PARCELA;
	    case "FERIAS":
	        return TpCalculoType.FERIAS;
	    case "RESCISAO":
	        return TpCalculoType.RESCISAO;
	    case "RESC_COMP" :
	        return TpCalculoType.RESCISAO_COMPLEMENTAR;
	    case "ADIANT" :
	        return TpCalculoType.ADIANTAMENTO;
	    case "DEC_2A_CMP" :
	        return TpCalculoType.DECIMO_2A_PARCELA_COMP;
	    case "FOLHA_COMP" :
	        return TpCalculoType.FOLHA_COMPLEMENTAR;
	    case "TERM_PENS" :
	    	return TpCalculoType.TERMINO_PENSAO;
	    case "TERM_APOS" :
	    	return TpCalculoType.TERMINO_APOSENTADORIA;
	    case "PROVISAO" :
	    	return TpCalculoType.PROVISAO;
	    case "RRA" :
	    	return TpCalculoType.RRA;
	    default:
	        return null;
		}
	}
	
	public static String somenteNumeros(String codRubr) {
		// PROV returns at once, so no other prefix is removed after it. MG is removed wherever it
		// occurs and checking continues, so MGEFE45 becomes EFE45 and then 45. Each replace drops
		// every occurrence of the text, not only the leading one. The argument must be non-null.
		if(codRubr.startsWith("PROV")) {
			return codRubr.replace("PROV", "");
		}
		if(codRubr.contains("MG")) {
			codRubr = codRubr.replace("MG", "");
		}
		if(codRubr.startsWith("AGENT")) {
			return codRubr.replace("AGENT", "");
		} 
		if(codRubr.startsWith("EFE")) {
			return codRubr.replace("EFE", "");
		} 
		if(codRubr.startsWith("COM")) {
			return codRubr.replace("COM", "");
		}
		if(codRubr.startsWith("CONS")) {
			return codRubr.replace("CONS", "");
		}
		if(codRubr.startsWith("EST")) {
			return codRubr.replace("EST", "");
		}
		if(codRubr.startsWith("APO")) {
			return codRubr.replace("APO", "");
		}
		if(codRubr.startsWith("PEN")) {
			return codRubr.replace("PEN", "");
		}
		if(codRubr.startsWith("EMP")) {
			return codRubr.replace("EMP", "");
		}
		if(codRubr.startsWith("JOV")) {
			return codRubr.replace("JOV", "");
		}
		
		return codRubr;
	}
	
	/**
	 * A verba's tpVerba must equal one of these strings exactly for the pricing methods to add or
	 * subtract its value.
	 */
	public static final String TP_VERBA_VANTAGEM = "VANTAGEM";
	public static final String TP_VERBA_DESCONTO = "DESCONTO";
	public static final String TP_VERBA_INFORMATIVA = "INFORMATIVA";

	
	public static boolean demonstrativoRRA(String ideDmDev1210) {
		if(ideDmDev1210 != null && ideDmDev1210.contains("RRA")) {
			return true;
		}
		
		return false;
	}
	
	
	public static boolean ehVerbaRedirecionadaPorPessoaPublica(String codRubr) {
		// PROV and MG are not in this list, so codes carrying them keep the verba's general FGTS
		// incidence.
		return codRubr.startsWith("AGENT") || 
			   codRubr.startsWith("COM") ||
			   codRubr.startsWith("CONS") ||
			   codRubr.startsWith("EFE") || 
			   codRubr.startsWith("EST") ||
			   codRubr.startsWith("APO") ||
			   codRubr.startsWith("PEN") ||
			   codRubr.startsWith("EMP") ||
			   codRubr.startsWith("JOV");
	}
	

	public static EsocialIncidenciaFgts incidenciaFgtsConsiderandoRedirecionamento
	(String codRubr, EsocialRelatorioConferenciaPeriodicosQueryView verba) {
		if(!ehVerbaRedirecionadaPorPessoaPublica(codRubr)) {
			return verba.getCodigoIncidenciaFgts();
		}
		
		// Digits are removed to recover the prefix, so EFE123 yields EFE. A code with other
		// letters besides a listed prefix, such as EFE12A, matches no case and gets null, which
		// baseIncidenciaFgtsOuDecimo treats as outside the base.
		String prefixo = codRubr.replaceAll("[0-9]", "");
		switch(prefixo) {
		case "AGENT" :
			return verba.getAgentePoliticoCodigoIncidenciaFgts();
		case "COM" :
			return verba.getComissionadoCodigoIncidenciaFgts();
		case "CONS" :
			return verba.getConselheiroCodigoIncidenciaFgts();
		case "EFE" :
			return verba.getEfetivoCodigoIncidenciaFgts();
		case "EST" :
			return verba.getEstagiarioCodigoIncidenciaFgts();
		case "APO" :
			return verba.getAposentadoCodigoIncidenciaFgts();
		case "PEN" :
			return verba.getPensionistaCodigoIncidenciaFgts();
		case "EMP" :
			return verba.getEmpregadoPublicoCodigoIncidenciaFgts();
		case "JOV" :
			return verba.getJovemAprendizCodigoIncidenciaFgts();
		}
		
		return null;
	}
	
	
	public static boolean baseIncidenciaFgtsOuDecimo(EsocialIncidenciaFgts codigoIncidenciaFgts) {
		// A null incidence counts as not in the base.
		if(codigoIncidenciaFgts == null) {
			return false;
		}
		return codigoIncidenciaFgts.equals(EsocialIncidenciaFgts.BASE) 
				|| codigoIncidenciaFgts.equals(EsocialIncidenciaFgts.BASE_DECIMO);
	}
	
	
}
