/*
 * Abstract base for the objects that build periodic eSocial sends for one month and year. It
 * stores the period, the apuração type, and an optional CPF and matrícula. The protected envios
 * list and diagnostic log entries are there for subclasses to fill. It also builds the IdeEvento
 * header objects from the stored period.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento1210;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;

import java.util.ArrayList;
import java.util.List;

public abstract class GeradorEnviosPeriodicos implements GeradorEnviosPeriodicosInterface {
	
	public static final String SIGLA_RPA = "RPA";
	public static final String SIGLA_RRA = "RRA";
	
	
	private Integer mes;
	private Integer ano;
	private String cpf;
	private Integer matricula;
	private EsocialApuracaoType tipoApuracao;
	
	/**
	 * Starts empty in both constructors, and setEnvios can swap it for another list. Being
	 * protected, subclasses can add to it directly.
	 */
	protected List<ObjetoBaseEnvioPeriodicosEsocial> envios;	
	/**
	 * Starts empty and is returned as the same live list, so callers see entries added later.
	 */
	protected List<Object> entradasLogDiagnostico = new ArrayList<>();
	
	public GeradorEnviosPeriodicos(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf) {
		this.mes = mes; 
		this.ano = ano;
		this.cpf = cpf;
		this.tipoApuracao = tipoApuracao;
		
		this.envios = new ArrayList<ObjetoBaseEnvioPeriodicosEsocial>();
	}

	/**
	 * Same as the four-argument constructor, but also sets matrícula. That field stays null when
	 * the other constructor is used.
	 */
	public GeradorEnviosPeriodicos(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf, Integer matricula) {
		this.mes = mes; 
		this.ano = ano;
		this.cpf = cpf;
		this.tipoApuracao = tipoApuracao;
		
		this.envios = new ArrayList<ObjetoBaseEnvioPeriodicosEsocial>();
		this.matricula = matricula;
	}
	
	
	@Override
	public List<Object> getEntradasLogDiagnostico() {
		return entradasLogDiagnostico;
	}
	
	/**
	 * Built from month and year only; unlike gerarIdeEvento, the apuração type is not passed.
	 */
	public IdeEvento1210 gerarIdeEvento1210() {
		return new IdeEvento1210(mes, ano);
	}
	
	public IdeEvento gerarIdeEvento() {
		return new IdeEvento(mes, ano, tipoApuracao);
	}
	
	public Integer getMes() {
		return mes;
	}
	public void setMes(Integer mes) {
		this.mes = mes;
	}
	public Integer getAno() {
		return ano;
	}
	public void setAno(Integer ano) {
		this.ano = ano;
	}
	public List<ObjetoBaseEnvioPeriodicosEsocial> getEnvios() {
		return envios;
	}
	public void setEnvios(List<ObjetoBaseEnvioPeriodicosEsocial> envios) {
		this.envios = envios;
	}
	public String getCpf() {
		return cpf;
	}
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}
	/**
	 * True only when a CPF is present and not empty, so both null and "" mean no CPF filter.
	 */
	public boolean filtrarPorCpf() {
		if (cpf != null && !cpf.isEmpty()) {
			return true;
		}
		return false;
	}
	public EsocialApuracaoType getTipoApuracao() {
		return tipoApuracao;
	}
	public void setTipoApuracao(EsocialApuracaoType tipoApuracao) {
		this.tipoApuracao = tipoApuracao;
	}
	public Integer getMatricula() {
		return matricula;
	}
	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}
}
