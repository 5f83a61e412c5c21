package es.solbetra.controlador.calculo.execucao.individual;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class FormularioExecucaoCalculoIndividual {
	private TpCalculoType tpCalculo;
	private Integer anoSelecionado;
	private MesType mesSelecionado;
	private String nome;
	private TpAcaoCalculoIndividual tipoAcaoCalculoIndividual;

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setMatriculasAtivasDaPessoaFisica(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getAnoSelecionado() {
		return anoSelecionado;
	}

	public MesType getMesSelecionado() {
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

	public TpAcaoCalculoIndividual getTipoAcaoCalculoIndividual() {
		return tipoAcaoCalculoIndividual;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setAnoSelecionado(Integer anoSelecionado) {
		this.anoSelecionado = anoSelecionado;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setEhEsMaster(Boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setTipoAcaoCalculoIndividual(TpAcaoCalculoIndividual tipoAcaoCalculoIndividual) {
		this.tipoAcaoCalculoIndividual = tipoAcaoCalculoIndividual;
	}

	public void setMesSelecionado(MesType mesSelecionado) {
		this.mesSelecionado = mesSelecionado;
	}
}
