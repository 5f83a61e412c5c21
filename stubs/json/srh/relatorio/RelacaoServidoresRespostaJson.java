package json.srh.relatorio;

import java.util.List;

/**
 * Stand-in for outside code (json.srh.relatorio, the transparency portal's answers): the
 * servants' list of an entity.
 */
public class RelacaoServidoresRespostaJson {
	private List list;
	private String nmEntidade;

	public void setList(List list) {
		this.list = list;
	}

	public void setNmEntidade(String nmEntidade) {
		this.nmEntidade = nmEntidade;
	}
}
