package es.solbetra.model.movimento;

import es.model.sgpm.model.BancoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class SrhMovimentoEConsignadoModel {
	private Object numeroContrato;
	private SrhVerbaModel verba;
	private SrhCompetenciaModel competenciaInicio;
	private SrhCompetenciaModel competenciaFim;
	private List<SrhEConsignadoValorLancadoModel> setListaValorLancado;
	private Object tipoDesconto;
	private BancoModel banco;
	private String observacao;
	private SrhPessoaPublicaModel pessoaPublica;

	public Object getNumeroContrato() {
		return numeroContrato;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public SrhCompetenciaModel getCompetenciaInicio() {
		return competenciaInicio;
	}

	public SrhCompetenciaModel getCompetenciaFim() {
		return competenciaFim;
	}

	public List<SrhEConsignadoValorLancadoModel> getSetListaValorLancado() {
		return setListaValorLancado;
	}

	public Object getTipoDesconto() {
		return tipoDesconto;
	}

	public BancoModel getBanco() {
		return banco;
	}

	public String getObservacao() {
		return observacao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
