package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.LogLocalidadeModel;
import es.solbetra.types.TipoProcessoAfastamentoType;
import java.util.List;

public class SrhProcessoModel {
	private Integer idProcesso;
	private TipoProcessoAfastamentoType tipoProcesso;
	private Object numero;
	private LogLocalidadeModel localidade;
	private List<SrhProcessoSuspensaoModel> listaProcessoSuspensao;
	private Object nome;
	private EntidadeModel entidade;
	private Object descricao;
	private Object dataInicio;
	private Object dataFim;
	private Object tipoAutoria;
	private Object observacao;
	private Object identificacaoVara;
	private Object tipoMateria;

	public Integer getIdProcesso() {
		return idProcesso;
	}

	public TipoProcessoAfastamentoType getTipoProcesso() {
		return tipoProcesso;
	}

	public Object getNumero() {
		return numero;
	}

	public void setLocalidade(LogLocalidadeModel localidade) {
		this.localidade = localidade;
	}

	public LogLocalidadeModel getLocalidade() {
		return localidade;
	}

	public List<SrhProcessoSuspensaoModel> getListaProcessoSuspensao() {
		return listaProcessoSuspensao;
	}

	public void setIdProcesso(Integer idProcesso) {
		this.idProcesso = idProcesso;
	}

	public void setTipoProcesso(TipoProcessoAfastamentoType tipoProcesso) {
		this.tipoProcesso = tipoProcesso;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setNumero(Object numero) {
		this.numero = numero;
	}

	public void setNome(Object nome) {
		this.nome = nome;
	}

	public void setDescricao(Object descricao) {
		this.descricao = descricao;
	}

	public void setDataInicio(Object dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(Object dataFim) {
		this.dataFim = dataFim;
	}

	public void setTipoAutoria(Object tipoAutoria) {
		this.tipoAutoria = tipoAutoria;
	}

	public void setObservacao(Object observacao) {
		this.observacao = observacao;
	}

	public void setIdentificacaoVara(Object identificacaoVara) {
		this.identificacaoVara = identificacaoVara;
	}

	public void setTipoMateria(Object tipoMateria) {
		this.tipoMateria = tipoMateria;
	}

	public Object getNome() {
		return nome;
	}
}
