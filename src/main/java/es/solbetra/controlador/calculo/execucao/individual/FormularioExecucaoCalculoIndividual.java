package es.solbetra.controlador.calculo.execucao.individual;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class FormularioExecucaoCalculoIndividual {
	private TpCalculoType tpCalculo;
	private Object anoSelecionado;
	private Object mesSelecionado;
	private String nome;
	private Object tipoAcaoCalculoIndividual;

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setMatriculasAtivasDaPessoaFisica(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getAnoSelecionado() {
		return anoSelecionado;
	}

	public Object getMesSelecionado() {
		return mesSelecionado;
	}

	public Integer getCodPessoa() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getNome() {
		return nome;
	}

	public void setTiposCalculos(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getTipoAcaoCalculoIndividual() {
		return tipoAcaoCalculoIndividual;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setAnoSelecionado(Object anoSelecionado) {
		this.anoSelecionado = anoSelecionado;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setEhEsMaster(Boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setTipoAcaoCalculoIndividual(Object tipoAcaoCalculoIndividual) {
		this.tipoAcaoCalculoIndividual = tipoAcaoCalculoIndividual;
	}

	public void setMesSelecionado(Object mesSelecionado) {
		this.mesSelecionado = mesSelecionado;
	}
}
