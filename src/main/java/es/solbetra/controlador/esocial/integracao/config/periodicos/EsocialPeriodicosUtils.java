/*
 * Picks the generator object for a periodic event type, in three families: monthly, annual and
 * termination-monthly. The three public lists name the event types each family covers. The
 * matching recuperar methods switch on the type, build the generator with the period, calculation
 * type and CPF, and return null for any type outside their cases. The return type T is chosen by
 * the caller and the cast is unchecked. If the caller's T does not match the class that is built,
 * a ClassCastException appears at the caller's assignment and not here.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200Anual;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200Mensal;
import es.solbetra.controlador.esocial.integracao.s1200.v2.EsocialGeradorEnvios1200MensalV2;
import es.solbetra.controlador.esocial.integracao.s1202.EsocialGeradorEnvios1202Anual;
import es.solbetra.controlador.esocial.integracao.s1202.EsocialGeradorEnvios1202Mensal;
import es.solbetra.controlador.esocial.integracao.s1202.v2.EsocialGeradorEnvios1202MensalV2;
import es.solbetra.controlador.esocial.integracao.s1207.EsocialGeradorEnvios1207Anual;
import es.solbetra.controlador.esocial.integracao.s1207.EsocialGeradorEnvios1207Mensal;
import es.solbetra.controlador.esocial.integracao.s1210.EsocialGeradorEnvios1210Mensal;
import es.solbetra.controlador.esocial.integracao.s2299.EsocialGeradorEnvios2299Mensal;
import es.solbetra.controlador.esocial.integracao.s2399.EsocialGeradorEnvios2399Mensal;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.types.TpSimNaoType;

import java.util.Arrays;
import java.util.List;

public class EsocialPeriodicosUtils {
	
	/**
	 * These are the same three types that recuperarGeradorAnual handles. Arrays.asList gives a
	 * fixed-size list, so add or remove throws UnsupportedOperationException.
	 */
	public static final List<EsocialEventosPeriodicosType> EVENTOS_PERIODICOS_ANUAIS = Arrays.asList(
			EsocialEventosPeriodicosType.S_1200,
			EsocialEventosPeriodicosType.S_1202,
			EsocialEventosPeriodicosType.S_1207);

	/**
	 * Matches the four cases of recuperarGeradorMensal; S_1210 is the type missing from the annual
	 * list.
	 */
	public static final List<EsocialEventosPeriodicosType> EVENTOS_PERIODICOS_MENSAIS = Arrays.asList(
			EsocialEventosPeriodicosType.S_1200,
			EsocialEventosPeriodicosType.S_1202,
			EsocialEventosPeriodicosType.S_1207,
			EsocialEventosPeriodicosType.S_1210);
	
	/**
	 * These are the types handled by recuperarGeradorRescisaoMensal. They are also the two types
	 * that EventosPeriodicos treats as terminations when removing duplicates.
	 */
	public static final List<EsocialEventosPeriodicosType> EVENTOS_PERIODICOS_MENSAIS_RESCISAO = Arrays.asList(
			EsocialEventosPeriodicosType.S_2299,
			EsocialEventosPeriodicosType.S_2399);
	
	@SuppressWarnings("unchecked")
	public static <T extends GeradorEnviosPeriodicos> T recuperarGeradorMensal(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf,
			EsocialEventosPeriodicosType evento, TpSimNaoType periodicoV2, boolean logComposicaoBaseCalculoS1210) {

		// A null evento makes the switch throw NullPointerException.
		switch (evento) {
		case S_1200:
			// SIM.equals is null-safe: a null or any non-SIM periodicoV2 selects the first-version
			// generator. Only S_1200 and S_1202 have a V2 choice.
			if (TpSimNaoType.SIM.equals(periodicoV2)) {
				return (T) new EsocialGeradorEnvios1200MensalV2(mes, ano, tipoApuracao, cpf);
			}
			return (T) new EsocialGeradorEnvios1200Mensal(mes, ano, tipoApuracao, cpf);
		case S_1202:
			if (TpSimNaoType.SIM.equals(periodicoV2)) {
				return (T) new EsocialGeradorEnvios1202MensalV2(mes, ano, tipoApuracao, cpf);
			}
			return (T) new EsocialGeradorEnvios1202Mensal(mes, ano, tipoApuracao, cpf);
		case S_1207:
			return (T) new EsocialGeradorEnvios1207Mensal(mes, ano, tipoApuracao, cpf);
		case S_1210:
			// Only the S_1210 generator receives logComposicaoBaseCalculoS1210; the flag has no
			// effect for the other types.
			return (T) new EsocialGeradorEnvios1210Mensal(mes, ano, tipoApuracao, cpf, logComposicaoBaseCalculoS1210);
		// Types from other families fall here. For example, S_2299 passed to this method returns
		// null.
		default:
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	public static <T extends GeradorEnviosPeriodicos> T recuperarGeradorAnual(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf, EsocialEventosPeriodicosType evento){
		
		// There is no V2 choice here, and S_1210 is not handled, so it returns null.
		switch (evento) {
		case S_1200:
			return (T) new EsocialGeradorEnvios1200Anual(mes, ano, tipoApuracao, cpf);
		case S_1202:
			return (T) new EsocialGeradorEnvios1202Anual(mes, ano, tipoApuracao, cpf);
		case S_1207:
			return (T) new EsocialGeradorEnvios1207Anual(mes, ano, tipoApuracao, cpf);
		default:
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	public static <T extends GeradorEnviosPeriodicos> T recuperarGeradorRescisaoMensal(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf, Integer matricula, EsocialEventosPeriodicosType evento) {
		
		// The termination generators also take matricula, because duplicates for these types are
		// matched per CPF and registration.
		switch (evento) {
		case S_2299:
			return (T) new EsocialGeradorEnvios2299Mensal(mes, ano, tipoApuracao, cpf, matricula);
		case S_2399:
			return (T) new EsocialGeradorEnvios2399Mensal(mes, ano, tipoApuracao, cpf, matricula);
		default:
			return null;
		}
	}
}
