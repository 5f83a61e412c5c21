/*
 * Holds the input of the Actuarial-layout export screen: the month as a MesType, the year, three
 * group switches that start as FALSE, an entity code and the options for a select.
 * ExportacaoAtuarialActuarialTarefa reads the month, the year and the three switches when it runs.
 * A null switch counts as not chosen there, because the task compares each one with Boolean.TRUE.
 */
package es.solbetra.controlador.exportacao.atuarial.actuarial;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.business.MesType;

import java.util.ArrayList;
import java.util.List;

/**
 * Actuarial export screen (Actuarial layout): the competence and the groups to export.
 */
public class ExportacaoAtuarialActuarialFormulario {
	/**
	 * Starts as an empty list, so the getter returns null only if a caller passes null to the
	 * setter.
	 */
	private List<OpcaoParaSelect> listaPrevidencias = new ArrayList<OpcaoParaSelect>();
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Has no default, but the task calls getMes().getValue(), so it must be set before the task
	 * runs or a NullPointerException follows.
	 */
	private MesType mes;
	private Integer ano;
	private Boolean gerarAtivos = Boolean.FALSE;
	private Boolean gerarAposentados = Boolean.FALSE;
	private Boolean gerarPensionistas = Boolean.FALSE;
	/**
	 * The task in this document takes the entity from the session, not from this field.
	 */
	private Integer codEntidade;

	public List<OpcaoParaSelect> getListaPrevidencias() {
		return listaPrevidencias;
	}

	public void setListaPrevidencias(List<OpcaoParaSelect> listaPrevidencias) {
		this.listaPrevidencias = listaPrevidencias;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public MesType getMes() {
		return mes;
	}

	public void setMes(MesType mes) {
		this.mes = mes;
	}

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public Boolean getGerarAtivos() {
		return gerarAtivos;
	}

	public void setGerarAtivos(Boolean gerarAtivos) {
		this.gerarAtivos = gerarAtivos;
	}

	public Boolean getGerarAposentados() {
		return gerarAposentados;
	}

	public void setGerarAposentados(Boolean gerarAposentados) {
		this.gerarAposentados = gerarAposentados;
	}

	public Boolean getGerarPensionistas() {
		return gerarPensionistas;
	}

	public void setGerarPensionistas(Boolean gerarPensionistas) {
		this.gerarPensionistas = gerarPensionistas;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}
}
