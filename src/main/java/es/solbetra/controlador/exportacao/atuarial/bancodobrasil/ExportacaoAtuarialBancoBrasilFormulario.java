/*
 * Carries the choices of the Banco do Brasil export. gerarServidoresAtivos picks the
 * active-servant file or the retiree-and-pensioner file, idPrevidencia narrows the query, and
 * listPrevidencia holds the select options. ExportacaoAtuarialBancoBrasilTarefa and
 * RemessaBBAtuarialBO both read idPrevidencia.
 */
package es.solbetra.controlador.exportacao.atuarial.bancodobrasil;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;

import java.util.List;

/**
 * Banco do Brasil actuarial export screen: which file (active servants, or retirees and
 * pensioners) and, optionally, the previdência.
 */
public class ExportacaoAtuarialBancoBrasilFormulario {
	/**
	 * Has no default; the task treats null like FALSE and builds the retiree-and-pensioner file.
	 */
	private Boolean gerarServidoresAtivos;
	/**
	 * Passed unchanged to the calculation and count queries; null is passed through as no chosen
	 * previdência.
	 */
	private Integer idPrevidencia;
	private EsMensagens esMensagens = new EsMensagens();
	private List<OpcaoParaSelect> listPrevidencia;

	public Boolean getGerarServidoresAtivos() {
		return gerarServidoresAtivos;
	}

	public void setGerarServidoresAtivos(Boolean gerarServidoresAtivos) {
		this.gerarServidoresAtivos = gerarServidoresAtivos;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public void setIdPrevidencia(Integer idPrevidencia) {
		this.idPrevidencia = idPrevidencia;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public List<OpcaoParaSelect> getListPrevidencia() {
		return listPrevidencia;
	}

	public void setListPrevidencia(List<OpcaoParaSelect> listPrevidencia) {
		this.listPrevidencia = listPrevidencia;
	}
}
