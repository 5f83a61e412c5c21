package es.solbetra.controlador.exportacao.atuarial.actuarial;

import es.brucutu.front.mensagem.EsMensagens;
import java.util.Collection;
import java.util.List;

public class ExportacaoAtuarialActuarialFormulario {
	private Collection listaPrevidencias;
	private EsMensagens esMensagens;
	private Object mes;
	private Object ano;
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

	public Object getMes() {
		return mes;
	}

	public Object getAno() {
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

	public void setAno(Object ano) {
		this.ano = ano;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public void setMes(Object mes) {
		this.mes = mes;
	}

	public void setListaPrevidencias(Collection listaPrevidencias) {
		this.listaPrevidencias = listaPrevidencias;
	}
}
