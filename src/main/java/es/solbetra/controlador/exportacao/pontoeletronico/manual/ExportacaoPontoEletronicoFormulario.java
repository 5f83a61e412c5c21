/*
 * Screen state for the manual time-clock export, passed whole to ExportacaoPontoEletronicoTarefa.
 * The task reads the month, the year and the first and last days from competencia, which stays
 * null until set. Any tpPontoEletronico other than CSV, null included, produces the positional
 * layout.
 */
package es.solbetra.controlador.exportacao.pontoeletronico.manual;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;

import java.util.List;

/**
 * Manual time-clock export screen: the competence and the file layout.
 */
public class ExportacaoPontoEletronicoFormulario {
	private Competencia competencia;
	private EsMensagens esMensagens = new EsMensagens();
	private TpPontoEletronicoType tpPontoEletronico;
	/**
	 * Filled once when the form is built, with one option per enum constant; each option's value
	 * is the constant's name.
	 */
	private List<OpcaoParaSelect> opcoesTpPontoEletronico = TpPontoEletronicoType.getOpcoes();

	public Competencia getCompetencia() {
		return competencia;
	}

	public void setCompetencia(Competencia competencia) {
		this.competencia = competencia;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public TpPontoEletronicoType getTpPontoEletronico() {
		return tpPontoEletronico;
	}

	public void setTpPontoEletronico(TpPontoEletronicoType tpPontoEletronico) {
		this.tpPontoEletronico = tpPontoEletronico;
	}

	public List<OpcaoParaSelect> getOpcoesTpPontoEletronico() {
		return opcoesTpPontoEletronico;
	}
}
