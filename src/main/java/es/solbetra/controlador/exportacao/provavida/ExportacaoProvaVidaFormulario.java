package es.solbetra.controlador.exportacao.provavida;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TpBancoExportacaoProvaVidaType;

public class ExportacaoProvaVidaFormulario {
	private EsMensagens esMensagens;
	private Integer exercicio;
	private TpBancoExportacaoProvaVidaType tpBancoExportacaoProvaVida;
	private Object numCadastroEmpresa;
	private Object sequencial;
	private Object dataInicioProvaVida;
	private Object dataFimProvaVida;

	public void setExercicio(Integer exercicio) {
		this.exercicio = exercicio;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public TpBancoExportacaoProvaVidaType getTpBancoExportacaoProvaVida() {
		return tpBancoExportacaoProvaVida;
	}

	public Object getNumCadastroEmpresa() {
		return numCadastroEmpresa;
	}

	public Object getSequencial() {
		return sequencial;
	}

	public Object getDataInicioProvaVida() {
		return dataInicioProvaVida;
	}

	public Object getDataFimProvaVida() {
		return dataFimProvaVida;
	}
}
