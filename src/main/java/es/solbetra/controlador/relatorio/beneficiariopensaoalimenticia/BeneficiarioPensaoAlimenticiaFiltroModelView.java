/*
 * Holds the pension beneficiary report filter: competência, output format, chosen verbas and
 * messages, with defaults so a fresh form needs only a competência before the rows are built.
 */
package es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpArquivoSaidaType;

import java.util.ArrayList;
import java.util.List;

public class BeneficiarioPensaoAlimenticiaFiltroModelView {
	/**
	 * Null until set; report generation calls porExtenso on it and fails without one.
	 */
	private Competencia competencia;
	/**
	 * Starts non-null so messages can be added directly.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private List<OpcaoParaSelect> opcoesTpArquivoSaida = new ArrayList<OpcaoParaSelect>();
	/**
	 * CSV unless another format is chosen.
	 */
	private TpArquivoSaidaType tpArquivoSaida = TpArquivoSaidaType.CSV;
	/**
	 * An empty or null list makes BeneficiarioPensaoAlimenticiaLinhas look up all pension verbas
	 * of the competência instead.
	 */
	private List<SrhVerbaModel> verbasSelecionadas = new ArrayList<SrhVerbaModel>();

	public List<OpcaoParaSelect> getOpcoesTpArquivoSaida() {
		return opcoesTpArquivoSaida;
	}

	public void setOpcoesTpArquivoSaida(List<OpcaoParaSelect> opcoesTpArquivoSaida) {
		this.opcoesTpArquivoSaida = opcoesTpArquivoSaida;
	}

	public TpArquivoSaidaType getTpArquivoSaida() {
		return tpArquivoSaida;
	}

	public void setTpArquivoSaida(TpArquivoSaidaType tpArquivoSaida) {
		this.tpArquivoSaida = tpArquivoSaida;
	}

	public Competencia getCompetencia() {
		return competencia;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setCompetencia(Competencia competencia) {
		this.competencia = competencia;
	}

	public List<SrhVerbaModel> getVerbasSelecionadas() {
		return verbasSelecionadas;
	}

	public void setVerbasSelecionadas(List<SrhVerbaModel> verbasSelecionadas) {
		this.verbasSelecionadas = verbasSelecionadas;
	}
}
