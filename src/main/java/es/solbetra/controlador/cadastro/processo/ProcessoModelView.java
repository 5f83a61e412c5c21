/*
 * View of a judicial process and its suspensions, filled either field by field through setters or
 * all at once from a SrhProcessoModel. The model constructor copies the scalar fields and puts the
 * locality and its state into the nested address view. It also wraps each suspension in a
 * ProcessoSuspensaoModelView. The address, the message holder and the suspension list are created
 * at construction, so a new view already has them ready to fill.
 */
package es.solbetra.controlador.cadastro.processo;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhProcessoModel;
import es.solbetra.model.SrhProcessoSuspensaoModel;
import es.solbetra.types.TpProcessoSrhType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProcessoModelView {
	private Integer idProcesso;
	/**
	 * Created eagerly so the constructor can call its setters without a null check; setEndereco
	 * can still replace it with null.
	 */
	private ProcessoEnderecoModelView endereco = new ProcessoEnderecoModelView();
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Starts empty; setListSuspensao stores the caller's list reference itself, so later changes
	 * made through either reference are shared.
	 */
	private List<ProcessoSuspensaoModelView> listSuspensao = new ArrayList<>();
	private TpProcessoSrhType tipoProcesso;
	private String numero;
	private String nome;
	private Date dataInicio;
	private Date dataFim;
	private String descricao;
	private String observacao;
	private Integer tipoAutoria;
	private String identificacaoVara;
	private Integer tipoMateria;

	public ProcessoModelView() {
	}

	/**
	 * The model must not be null. A missing locality leaves both address ids null, and a locality
	 * without a state fills only idLocalidade, which localidadeIncompleto then reports as
	 * incomplete.
	 */
	public ProcessoModelView(SrhProcessoModel srhProcessoModel) {
		this.idProcesso = srhProcessoModel.getIdProcesso();
		this.tipoProcesso = srhProcessoModel.getTipoProcesso();
		this.numero = srhProcessoModel.getNumero();
		this.nome = srhProcessoModel.getNome();
		this.dataInicio = srhProcessoModel.getDataInicio();
		this.dataFim = srhProcessoModel.getDataFim();
		this.descricao = srhProcessoModel.getDescricao();
		this.observacao = srhProcessoModel.getObservacao();
		this.tipoAutoria = srhProcessoModel.getTipoAutoria();
		this.identificacaoVara = srhProcessoModel.getIdentificacaoVara();
		this.tipoMateria = srhProcessoModel.getTipoMateria();

		if (srhProcessoModel.getLocalidade() != null) {
			this.endereco.setIdLocalidade(srhProcessoModel.getLocalidade().getIdLocalidade());
			// The state is reached through the locality, so this check runs only after the
			// locality is known to exist.
			if (srhProcessoModel.getLocalidade().getUf() != null) {
				this.endereco.setIdUf(srhProcessoModel.getLocalidade().getUf().getIdUf());
			}
		}

		// Suspensions keep the model's iteration order; unlike the band lists of the vigência
		// form, no sort is applied.
		if (srhProcessoModel.getListaProcessoSuspensao() != null) {
			for (SrhProcessoSuspensaoModel suspensao : srhProcessoModel.getListaProcessoSuspensao()) {
				this.listSuspensao.add(new ProcessoSuspensaoModelView(suspensao));
			}
		}
	}

	public Integer getIdProcesso() {
		return idProcesso;
	}

	public void setIdProcesso(Integer idProcesso) {
		this.idProcesso = idProcesso;
	}

	public ProcessoEnderecoModelView getEndereco() {
		return endereco;
	}

	public void setEndereco(ProcessoEnderecoModelView endereco) {
		this.endereco = endereco;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public List<ProcessoSuspensaoModelView> getListSuspensao() {
		return listSuspensao;
	}

	public void setListSuspensao(List<ProcessoSuspensaoModelView> listSuspensao) {
		this.listSuspensao = listSuspensao;
	}

	public TpProcessoSrhType getTipoProcesso() {
		return tipoProcesso;
	}

	public void setTipoProcesso(TpProcessoSrhType tipoProcesso) {
		this.tipoProcesso = tipoProcesso;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Integer getTipoAutoria() {
		return tipoAutoria;
	}

	public void setTipoAutoria(Integer tipoAutoria) {
		this.tipoAutoria = tipoAutoria;
	}

	public String getIdentificacaoVara() {
		return identificacaoVara;
	}

	public void setIdentificacaoVara(String identificacaoVara) {
		this.identificacaoVara = identificacaoVara;
	}

	public Integer getTipoMateria() {
		return tipoMateria;
	}

	public void setTipoMateria(Integer tipoMateria) {
		this.tipoMateria = tipoMateria;
	}
}
