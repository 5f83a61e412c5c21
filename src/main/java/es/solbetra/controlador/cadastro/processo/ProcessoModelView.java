package es.solbetra.controlador.cadastro.processo;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhProcessoModel;
import es.solbetra.types.TipoProcessoAfastamentoType;
import java.util.Date;
import java.util.List;

public class ProcessoModelView {
	private Integer idProcesso;
	private ProcessoEnderecoModelView endereco = new ProcessoEnderecoModelView();
	private EsMensagens esMensagens;
	private List<ProcessoSuspensaoModelView> listSuspensao;
	private TipoProcessoAfastamentoType tipoProcesso;
	private String numero;
	private String nome;
	private Date dataInicio;
	private Date dataFim;
	private String descricao;
	private String observacao;
	private Object tipoAutoria;
	private Object identificacaoVara;
	private Object tipoMateria;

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

	public TipoProcessoAfastamentoType getTipoProcesso() {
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

	public Object getTipoAutoria() {
		return tipoAutoria;
	}

	public Object getIdentificacaoVara() {
		return identificacaoVara;
	}

	public Object getTipoMateria() {
		return tipoMateria;
	}

	public ProcessoModelView() {
	}

	public ProcessoModelView(SrhProcessoModel srhProcessoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
