package es.solbetra.controlador.exportacao.atuarial.bancodobrasil;

import es.brucutu.front.mensagem.EsMensagens;
import java.util.List;

public class ExportacaoAtuarialBancoBrasilFormulario {
	private Boolean gerarServidoresAtivos;
	private Integer idPrevidencia;
	private EsMensagens esMensagens;
	private List listPrevidencia;

	public void setGerarServidoresAtivos(Boolean gerarServidoresAtivos) {
		this.gerarServidoresAtivos = gerarServidoresAtivos;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Boolean getGerarServidoresAtivos() {
		return gerarServidoresAtivos;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public void setListPrevidencia(List listPrevidencia) {
		this.listPrevidencia = listPrevidencia;
	}
}
