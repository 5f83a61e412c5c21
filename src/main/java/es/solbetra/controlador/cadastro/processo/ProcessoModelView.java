package es.solbetra.controlador.cadastro.processo;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhProcessoModel;
import es.solbetra.types.TpProcessoSrhType;

import java.util.Date;
import java.util.List;

public class ProcessoModelView {
	private Integer idProcesso;
	private ProcessoEnderecoModelView endereco = new ProcessoEnderecoModelView();
	private EsMensagens esMensagens;
	private List<ProcessoSuspensaoModelView> listSuspensao;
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

	public Integer getIdProcesso() {
		return idProcesso;
	}

	public ProcessoEnderecoModelView getEndereco() {
		return endereco;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public List<ProcessoSuspensaoModelView> getListSuspensao() {
		return listSuspensao;
	}

	public TpProcessoSrhType getTipoProcesso() {
		return tipoProcesso;
	}

	public String getNumero() {
		return numero;
	}

	public String getNome() {
		return nome;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getObservacao() {
		return observacao;
	}

	public Integer getTipoAutoria() {
		return tipoAutoria;
	}

	public String getIdentificacaoVara() {
		return identificacaoVara;
	}

	public Integer getTipoMateria() {
		return tipoMateria;
	}

	public ProcessoModelView() {
	}

	public ProcessoModelView(SrhProcessoModel srhProcessoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
