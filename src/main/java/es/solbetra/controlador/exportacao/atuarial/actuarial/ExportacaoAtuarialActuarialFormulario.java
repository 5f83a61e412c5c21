package es.solbetra.controlador.exportacao.atuarial.actuarial;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import java.util.Collection;
import java.util.List;

public class ExportacaoAtuarialActuarialFormulario {
	private Collection listaPrevidencias;
	private EsMensagens esMensagens;
	private MesType mes;
	private Integer ano;
	private Boolean gerarAtivos;
	private Boolean gerarAposentados;
	private Boolean gerarPensionistas;
	private Integer codEntidade;

	public Collection getListaPrevidencias() {
		return listaPrevidencias;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public MesType getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public Boolean getGerarAtivos() {
		return gerarAtivos;
	}

	public Boolean getGerarAposentados() {
		return gerarAposentados;
	}

	public Boolean getGerarPensionistas() {
		return gerarPensionistas;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public void setMes(MesType mes) {
		this.mes = mes;
	}

	public void setListaPrevidencias(Collection listaPrevidencias) {
		this.listaPrevidencias = listaPrevidencias;
	}
}
