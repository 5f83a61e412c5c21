package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.LogLocalidadeModel;
import es.solbetra.types.TipoProcessoAfastamentoType;
import java.util.Date;
import java.util.List;

public class SrhProcessoModel {
	private Integer idProcesso;
	private TipoProcessoAfastamentoType tipoProcesso;
	private String numero;
	private LogLocalidadeModel localidade;
	private List<SrhProcessoSuspensaoModel> listaProcessoSuspensao;
	private String nome;
	private EntidadeModel entidade;
	private String descricao;
	private Date dataInicio;
	private Date dataFim;
	private Object tipoAutoria;
	private String observacao;
	private Object identificacaoVara;
	private Object tipoMateria;

	public Integer getIdProcesso() {
		return idProcesso;
	}

	public TipoProcessoAfastamentoType getTipoProcesso() {
		return tipoProcesso;
	}

	public String getNumero() {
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

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public void setTipoAutoria(Object tipoAutoria) {
		this.tipoAutoria = tipoAutoria;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setIdentificacaoVara(Object identificacaoVara) {
		this.identificacaoVara = identificacaoVara;
	}

	public void setTipoMateria(Object tipoMateria) {
		this.tipoMateria = tipoMateria;
	}

	public String getNome() {
		return nome;
	}
}
